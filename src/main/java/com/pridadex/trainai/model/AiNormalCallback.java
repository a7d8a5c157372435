/*
 * Collects the training engine's callbacks into one class whose every method has an empty body, so
 * each event it receives is dropped.
 */
package com.pridadex.trainai.model;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.pridadex.trainai.info.AiTrainCallback;
import com.pridadex.trainai.info.AiTrainInfo;

import java.util.List;

/**
 * Subclass this to override only the events a caller needs; the rest keep doing nothing.
 */
public class AiNormalCallback implements AiTrainCallback {
    @Override
    public void lightValue(float value) {

    }

    @Override
    public void crossLine(boolean isCrossLine) {

    }

    @Override
    public void trainingBitmap(Bitmap bitmap) {

    }

    @Override
    public void targetDesrc(String text) {

    }

    @Override
    public void fps(String fps) {

    }

    @Override
    public void result(String result) {

    }

    /**
     * The single-person count and the list-based counts are both no-ops here, so neither kind of
     * update reaches anyone unless overridden.
     */
    @Override
    public void count(AiTrainInfo aiTrainInfo) {

    }

    @Override
    public void counts(List<AiTrainInfo> aiTrainInfoList) {

    }

    @Override
    public void finishCount(String msg) {

    }

    @Override
    public void peopleRect(Rect peopleRect) {

    }

    @Override
    public void scaleSuccess(boolean isScaleSuccess) {

    }

}
