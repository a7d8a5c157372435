/*
 * Shared integer codes for multi-type list rows; implementers are MultiItemEntity objects whose
 * item type an adapter compares with these constants.
 */
package com.hz.baserequest.constant;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface IItemType extends MultiItemEntity {

    int TYPE_TITLE = 100;

    int TYPE_CURRICULUM= 101;
    int TYPE_PLAN= 102;
    int TYPE_ACTIVITES= 103;

    int TYPE_ESSAY= 104;
    int TYPE_GOODS= 105;
    int TYPE_USER= 106;

    int TYPE_AI_SPORT= 108;

    /**
     * Every value must stay distinct because rows are matched by the integer alone, and that
     * includes this separate block of codes 11 to 17.
     */
    int TYPE_TOP= 12;
    int TYPE_HEADER= 11;

    int TYPE_CONTENT= 13;
    int TYPE_SUB_CONTENT=14;

    int TYPE_BOTTOM=15;

    int TYPE_FOOTER=16;

    int TYPE_EMPTY=17;
    int TYPE_MAIN_BANNER= 200;
    int TYPE_MAIN_NOTICE= 201;
    int TYPE_MAIN_AISPORTS= 202;
    int TYPE_MAIN_LIVE= 203;
    int TYPE_MAIN_INTEGRAL= 204;
    int TYPE_MAIN_HOT= 205;
    int TYPE_MAIN_THEME= 206;
    int TYPE_MAIN_ESSAY= 207;

    int TYPE_MAIN_CENTER_BANNER= 208;

}
