/*
 * Animates a fling of the attachment image. It drives an OverScroller from the current matrix
 * translation and applies each step's change to the view's matrix, one frame at a time through
 * postOnAnimation. The constructor sets the view to FLING and starts the scroller. run then
 * reposts itself until the scroller finishes and is set to null. The gesture and touch listeners
 * check that null to tell whether a fling is still active.
 */
package com.zoho.desk.asap.common.utils;

import android.graphics.Matrix;
import android.widget.OverScroller;

public final class FlingRunnable implements Runnable {

    public final ASAPAttachmentImageView view;
    public OverScroller scroller;
    public int lastX;
    public int lastY;

    public FlingRunnable(ASAPAttachmentImageView view, int vX, int vY) {
        this.view = view;
        ASAPAttachmentImageView.setState(view, ASAPAttachmentImageView.TouchState.FLING);
        scroller = new OverScroller(view.context);
        view.matrix.getValues(view.matrixValues);

        int startX = (int) view.matrixValues[Matrix.MTRANS_X];
        int minX;
        int maxX;

        int startY = (int) view.matrixValues[Matrix.MTRANS_Y];
        int minY;
        int maxY;

        // If the image is wider than the view, translation can range from viewWidth minus
        // imageWidth up to 0. For example, a 1000 px image in a 400 px view gives a range of -600
        // to 0. Otherwise min and max both equal the start, so the fling does not move along that
        // axis.
        if (ASAPAttachmentImageView.getImageWidth(view) > view.viewWidth) {
            minX = view.viewWidth - (int) ASAPAttachmentImageView.getImageWidth(view);
            maxX = 0;

        } else {
            maxX = minX = startX;
        }

        if (ASAPAttachmentImageView.getImageHeight(view) > view.viewHeight) {
            minY = view.viewHeight - (int) ASAPAttachmentImageView.getImageHeight(view);
            maxY = 0;

        } else maxY = minY = startY;

        scroller.fling(startX, startY, vX, vY, minX,
            maxX, minY, maxY);

        lastX = startX;
        lastY = startY;
    }

    @Override
    public void run() {
        if (scroller.isFinished()) {
            scroller = null;
            return;
        }

        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            // postTranslate is relative, so only the change since the previous frame is applied.
            int transX = newX - lastX;
            int transY = newY - lastY;

            lastX = newX;
            lastY = newY;
            view.matrix.postTranslate(transX, transY);
            view.fixTranslation();
            view.setImageMatrix(view.matrix);
            // The next frame is queued here. The isFinished check at the top ends the chain.
            view.postOnAnimation(this);
        }
    }
}
