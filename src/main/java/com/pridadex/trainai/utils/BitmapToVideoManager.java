package com.pridadex.trainai.utils;

/**
 * 多路画面各自录成视频时的管理者。这里的调用方（HandControl）只声明了它的列表，没有用到任何成员，
 * 所以它没有成员。
 */
public class BitmapToVideoManager {
}
