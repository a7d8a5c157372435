/*
 * Implements each AiTrainCallback method with an empty body, so none of the AI training events has
 * any effect here. They cover counts, light value, results, frame rate, scaling, line crossing,
 * person rectangle, target text, finished count and training bitmaps. A subclass can override only
 * the events it needs and leave the rest ignored.
 */
package com.hz.constantdelight.ui.activity.sport.aicallback;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.pridadex.trainai.info.AiTrainCallback;
import com.pridadex.trainai.info.AiTrainInfo;

import java.util.List;

public class AiNormalCallback implements AiTrainCallback {

    @Override
    public void counts(List<AiTrainInfo> tranInfos) {

    }

    @Override
    public void count(AiTrainInfo countRsp) {

    }

    @Override
    public void lightValue(float light) {

    }

    @Override
    public void result(String s) {

    }

    @Override
    public void fps(String spf) {

    }

    @Override
    public void scaleSuccess(boolean scaleSuccess) {

    }

    @Override
    public void crossLine(boolean isCross) {

    }

    @Override
    public void peopleRect(Rect tranRect) {

    }

    @Override
    public void targetDesrc(String desrc) {

    }

    @Override
    public void finishCount(String result) {

    }

    @Override
    public void trainingBitmap(Bitmap bitmap) {

    }
}
