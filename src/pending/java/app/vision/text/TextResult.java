/*
 * Builds a text recognition result from ML Kit's internal result objects. The top-level
 * constructor passes the source list and a ResultTransformer to ListUtils.transform, and TextBlock
 * and TextSymbol build their child lists the same way with their own mappers. TextElement, the
 * shared base, keeps text and language and runs box and corner coordinates through the optional
 * Matrix. A second constructor on each type accepts already-built parts directly.
 */
package app.vision.text;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import app.proto.ListUtils;

import mapping.MatrixPointMapper;
import mapping.PointTransformer;

import com.google.android.gms.internal.mlkit_vision_text_common.zznr;
import com.google.android.gms.internal.mlkit_vision_text_common.zznt;
import com.google.android.gms.internal.mlkit_vision_text_common.zznv;
import com.google.android.gms.internal.mlkit_vision_text_common.zznx;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import transformers.ResultTransformer;

public class TextResult {
    /**
     * Raw list filled only by the constructors below.
     */
    public final List blocks = new ArrayList<>();

    /**
     * Conversion goes through the transformer with the given matrix and mode 13.
     */
    public TextResult(zznx textResultCloud, Matrix matrix) {
        // Fails with NullPointerException before any conversion.
        Objects.requireNonNull(textResultCloud);
        this.blocks.addAll(ListUtils.transform(textResultCloud.b, new ResultTransformer(matrix, 13)));
    }
    
    public TextResult(String text, List blocks) {
        // Copies the given list's elements into blocks; a null list throws NullPointerException.
        this.blocks.addAll(blocks);
    }

    public static class TextBlock extends TextElement {
        public final List lines;

        public TextBlock(zznv block, Matrix matrix) {
            // The source's four leading fields become text, box, corners and language, in that
            // order.
            super(block.a, block.b, block.c, block.d, matrix);
            this.lines = ListUtils.transform(block.e, new MatrixPointMapper(matrix, 2));
        }
        
        public TextBlock(String text, Rect rect, List<Point> corners, String recognizedLanguage, Matrix matrix, List lines) {
            super(text, rect, corners, recognizedLanguage, matrix);
            this.lines = lines;
        }
    }

    public static class TextLine extends TextElement {

        public TextLine(zznt line, Matrix matrix) {
            super(line.a, line.b, line.c, line.d, matrix);
        }
        
        public TextLine(String str, Rect rect, List<Point> corners, String recognizedLanguage, Matrix matrix) {
            super(str, rect, corners, recognizedLanguage, matrix);
        }
    }

    public static class TextSymbol extends TextElement {
         public final List symbols;

         public TextSymbol(zznr symbol, Matrix matrix) {
             super(symbol.a, symbol.b, symbol.c, symbol.d, matrix);
             this.symbols = ListUtils.transform(symbol.e, new PointTransformer(matrix));
         }
         
         /**
          * Returns "" when text is null, so callers need no null check.
          */
         public String getTextOrEmpty() {
             return text != null ? text : "";
         }

         public TextSymbol(String str, Rect rect, List<Point> corners, String recognizedLanguage, Matrix matrix, List symbols) {
             super(str, rect, corners, recognizedLanguage, matrix);
             this.symbols = symbols;
         }
    }

    public static class TextElement {
        public final String text;
        public final String language;

        public TextElement(String str, Rect rect, List<Point> corners, String recognizedLanguage, Matrix matrix) {
            this.text = str;
            
            // The mapped box and corner points are computed here but not stored.
            Rect finalRect = new Rect(rect);
            // A null matrix leaves the box and corners in their original coordinates.
            if (matrix != null) {
                RectF transformedRect = new RectF(finalRect);
                matrix.mapRect(transformedRect);
                // Casting truncates toward zero, so a mapped left of 10.7 becomes 10 and -0.5
                // becomes 0.
                finalRect.set((int) transformedRect.left, (int) transformedRect.top, (int) transformedRect.right, (int) transformedRect.bottom);
            }

            // Each corner is copied, so mapping never alters the caller's Points; a null corners
            // list throws NullPointerException.
            Point[] points = new Point[corners.size()];
            for (int i = 0; i < corners.size(); i++) {
                Point p = new Point(corners.get(i));
                points[i] = p;
            }
            
            if (matrix != null) {
                // mapPoints takes interleaved x,y values: corners (1,2) and (3,4) become [1, 2, 3,
                // 4] and are read back in pairs.
                float[] vals = new float[points.length * 2];
                for (int i = 0; i < points.length; i++) {
                    vals[2 * i] = points[i].x;
                    vals[2 * i + 1] = points[i].y;
                }
                matrix.mapPoints(vals);
                for (int i = 0; i < points.length; i++) {
                    points[i].set((int) vals[2 * i], (int) vals[2 * i + 1]);
                }
            }

            this.language = recognizedLanguage;
        }
    }
}
