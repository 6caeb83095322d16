// Stand-in for AndroidPdfViewer's com.github.barteksc.pdfviewer.PDFView (not served by any
// registry here): a plain view that keeps the file it is given, reads its page count with
// android.graphics.pdf.PdfRenderer and shows the first page (or the file name and page count when
// the page cannot be rendered). No swiping, zoom or scrolling.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;

/**
 * A plain View here, where AndroidPdfViewer's PDFView is a RelativeLayout; loading runs on the
 * calling thread rather than in a background task.
 */
public class PDFView extends View {

    private File file;
    private int pageCount;
    private Bitmap firstPage;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void load(Configurator configurator) {
        file = configurator.file;
        pageCount = 0;
        firstPage = null;
        if (file != null) {
            try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(descriptor)) {
                pageCount = renderer.getPageCount();
                if (pageCount > 0) {
                    try (PdfRenderer.Page page = renderer.openPage(0)) {
                        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, page.getWidth() * 2),
                                Math.max(1, page.getHeight() * 2), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        firstPage = bitmap;
                    }
                }
            } catch (IOException | RuntimeException e) {
                // not a readable PDF here: the view shows the file name
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (file == null) return;
        if (firstPage != null) {
            // The first page is fitted whole into the view, top-aligned; AndroidPdfViewer fits
            // pages to the view's width by default.
            float scale = Math.min((float) getWidth() / firstPage.getWidth(), (float) getHeight() / firstPage.getHeight());
            int width = (int) (firstPage.getWidth() * scale);
            int left = (getWidth() - width) / 2;
            canvas.drawBitmap(firstPage, null, new Rect(left, 0, left + width, (int) (firstPage.getHeight() * scale)), paint);
        } else {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(14f * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(file.getName() + " (" + pageCount + " pages)", getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    /** What fromFile returns: the options of one load, applied by load(). */
    public class Configurator {

        private final File file;
        /**
         * These options are kept but never read, so they change nothing.
         */
        private boolean enableSwipe = true;
        private boolean swipeHorizontal = false;
        private boolean enableDoubletap = true;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
