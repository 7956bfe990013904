/*
 * Supplies images for HTML text shown in a TextView. getDrawable returns an empty placeholder
 * drawable at once and lets Glide fetch the bitmap by url. When the bitmap arrives, it is shrunk
 * to the view's width if it is wider and stored in the placeholder with matching bounds. The
 * TextView's text is then set again so the layout picks up the new size, and the placeholder draws
 * its bitmap centered horizontally on the canvas.
 */
package com.solvaza.lenovo.ft.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class HtmlImageLoader implements Html.ImageGetter {
    Context context;
    TextView textView;

    public HtmlImageLoader(TextView textView, Context context) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String url) {
        // The same drawable object is returned now and filled in later by the callback. That is
        // how the loaded image reaches text that was already built.
        final CenteredBitmapDrawable drawable = new CenteredBitmapDrawable();
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                // For example, a 1000x500 bitmap in a 400-pixel-wide view gives a ratio of 0.4 and
                // a 400x200 drawable. A bitmap no wider than the view keeps its own size.
                float maxWidth = textView.getWidth();
                if (resource.getWidth() > maxWidth) {
                    float ratio = maxWidth / resource.getWidth();
                    int newWidth = (int) (resource.getWidth() * ratio);
                    int newHeight = (int) (resource.getHeight() * ratio);

                    drawable.setBounds(0, 0, newWidth, newHeight);
                    drawable.setBitmap(scaleBitmap(resource, newWidth, newHeight));
                } else {
                    drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                    drawable.setBitmap(resource);
                }
                textView.invalidate();
                // Setting the same text again makes the TextView redo its layout with the new
                // drawable bounds; invalidate alone only redraws.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }

    private class CenteredBitmapDrawable extends BitmapDrawable {
        private Bitmap bitmap;

        @Override

        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (bitmap != null) {
                // x is the width left over beside the bitmap, and using half of it as the left
                // offset centers the image. For example, a canvas 500 wide with a bitmap 400 wide
                // gives an offset of 50.
                int x = canvas.getWidth() - bitmap.getWidth();
                canvas.drawBitmap(bitmap, x / 2, 0, getPaint());
            }
        }

        public void setBitmap(Bitmap b) {
            bitmap = b;
        }
    }

    public static Bitmap scaleBitmap(Bitmap src, int newWidth, int newHeight) {

        int w = src.getWidth();

        int h = src.getHeight();

        // Separate width and height factors map src exactly onto newWidth by newHeight, and
        // passing true turns on filtering to smooth the result.
        float scaleW = ((float) newWidth) / w;

        float scaleH = ((float) newHeight) / h;

        Matrix matrix = new Matrix();

        matrix.postScale(scaleW, scaleH);

        return Bitmap.createBitmap(src, 0, 0, w, h, matrix, true);


    }
}
