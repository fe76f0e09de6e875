/*
 * A scrollable grid with fixed column and row headers, whose cell size in pixels comes from
 * attributes or dimension resources. notifyDataChanged checks that the data has one row per row
 * name and one cell per column name, then calls render. render rebuilds the header cells and the
 * body rows inside the diagonal scroll view, and ties that view's scrolling to both header scroll
 * views. A two-finger pinch is caught in onInterceptTouchEvent, which resizes every cell through
 * setSize within half to one and a half times the original size. The final ACTION_UP after a pinch
 * stores the new size as the base for the next pinch. Cell clicks are reported to the listener.
 */
package com.syvara.WS.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.math.MathUtils;

import com.syvara.WS.R;

import java.util.Arrays;

public class TableView extends LinearLayout {
    /**
     * rowNames must be as long as data, and each data row as long as columnNames.
     * notifyDataChanged enforces this before rendering.
     */
    String[] columnNames, rowNames;
    Cell[][] data;
    /**
     * Set during a pinch move so that the following ACTION_UP commits newWidth and newHeight.
     */
    private boolean zoomed = false;
    /**
     * The current base cell size in pixels, used by render and createCell. It changes only when a
     * pinch ends.
     */
    float cellHeight, cellWidth;
    private LinearLayout parent;
    private Listener<Cell> cellListener;
    /**
     * The size at creation, which fixes the zoom bounds. For example, a width of 100 px allows 50
     * to 150 px.
     */
    float originalCellHeight, originalCellWidth;
    /**
     * The finger spacing when the second pointer went down. It is the denominator of the zoom
     * factor.
     */
    double mPrimSecStartTouchDistance;
    private float zoomSensitivity = 1;
    /**
     * The last clamped size reached during the current pinch. It is committed to cellHeight and
     * cellWidth on ACTION_UP.
     */
    float newHeight, newWidth;

    public TableView(Context context) {
        super(context);
        init(null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.table_view, this);

        if(attrs != null) {
            TypedArray as = this.getContext().obtainStyledAttributes(
                    attrs,
                    R.styleable.TableView,
                    0,
                    0
            );
            try {
                // Each size falls back to its dimension resource when the attribute is absent.
                cellHeight = as.getDimension(R.styleable.TableView_cell_size_height_table_view, getResources().getDimension(R.dimen.cell_size_height));
                cellWidth = as.getDimension(R.styleable.TableView_cell_size_width_table_view, getResources().getDimension(R.dimen.cell_size_width));
            } finally {
                as.recycle();
            }
        }
        else {
            cellWidth = getResources().getDimension(R.dimen.cell_size_width);
            cellHeight = getResources().getDimension(R.dimen.cell_size_height);
        }

        originalCellWidth = cellWidth; originalCellHeight = cellHeight;
        // data is still null at this point, so render returns at once. The table is first built by
        // notifyDataChanged.
        render();
    }

    private void render() {
        if(data == null || rowNames == null || columnNames == null) return;

        // A new body container is created on each render. setSize later walks this container's
        // rows and cells.
        parent = new LinearLayout(getContext());
        parent.setOrientation(VERTICAL);
        parent.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The column header strip is one cell tall.
        findViewById(R.id.idHorizontalScrollViewParent).getLayoutParams().height = Math.round(cellHeight);
        View v = findViewById(R.id.idHeaderXY);
        v.getLayoutParams().height = Math.round(cellHeight);
        v.getLayoutParams().width = Math.round(cellWidth);
        final LinearLayout colsHeaderLayout = findViewById(R.id.idColsHeaderCells);
        final LinearLayout rowsHeaderLayout = findViewById(R.id.idRowsHeaderCells);
        // The headers and body are cleared first, so repeated renders do not duplicate them.
        colsHeaderLayout.removeAllViews();
        rowsHeaderLayout.removeAllViews();
        parent.removeAllViews();

        for(String sCol : columnNames) {
            View cell = LayoutInflater.from(getContext()).inflate(R.layout.cell_table_view, colsHeaderLayout, false);
            cell.getLayoutParams().width = Math.round(cellWidth);
            cell.getLayoutParams().height = Math.round(cellHeight);
            ((TextView) cell.findViewById(R.id.idCellTxt)).setText(sCol);
            ((TextView) cell.findViewById(R.id.idCellTxt)).setTypeface(Typeface.DEFAULT_BOLD);
            colsHeaderLayout.addView(cell);
        }
        for (String sRow : rowNames) {
            View cell = LayoutInflater.from(getContext()).inflate(R.layout.cell_table_view, rowsHeaderLayout, false);
            cell.getLayoutParams().width = Math.round(cellWidth);
            cell.getLayoutParams().height = Math.round(cellHeight);
            ((TextView) cell.findViewById(R.id.idCellTxt)).setText(sRow);
            ((TextView) cell.findViewById(R.id.idCellTxt)).setTypeface(Typeface.DEFAULT_BOLD);
            rowsHeaderLayout.addView(cell);
        }

        // The decorator lines span the whole table. For example, 3 rows at 40 px gives a 120 px
        // vertical line.
        findViewById(R.id.idDecVerticalTableView).getLayoutParams().height = Math.round(cellHeight) * rowNames.length;
        findViewById(R.id.idDecHorizontalTableView).getLayoutParams().width = Math.round(cellWidth) * columnNames.length;

        // Each data row becomes one horizontal layout of cells, in the same order as rowNames.
        for(Cell[] lhs : data) {
            LinearLayout l = new LinearLayout(getContext());
            l.setOrientation(HORIZONTAL);
            l.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            for (Cell rhs : lhs) { l.addView(createCell(rhs, l)); }
            parent.addView(l);
        }

        DiagonalScrollView diagonalScrollView = findViewById(R.id.idDiagonalScrollView);
        diagonalScrollView.removeAllViews();
        diagonalScrollView.addView(parent);

        final TableHorizontalScrollView colsScrollView = findViewById(R.id.idColsHeaderCellsScrollView);
        final TableVerticalScrollView rowsScrollView = findViewById(R.id.idRowsHeaderCellsScrollView);

        // The first two arguments are the body's new scroll position. Both header views are given
        // that position, so the headers follow the body. setScrollingEnabled(false) is called on
        // each before it is moved.
        diagonalScrollView.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int xDelta, int yDelta, int i2, int i3) {
                colsScrollView.setScrollingEnabled(false);
                rowsScrollView.setScrollingEnabled(false);
                colsScrollView.scrollTo(xDelta, yDelta);
                rowsScrollView.scrollTo(xDelta, yDelta);
            }
        });
    }

    /**
     * Clamps the requested size and applies it to the corner, the headers, the decorators and
     * every body cell. For example, with an original width of 100, a request of 180 becomes 150.
     * It does not update cellWidth or cellHeight.
     */
    private void setSize(int xSize, int ySize) {
        xSize = (int) MathUtils.clamp(xSize, originalCellWidth * .5f, originalCellWidth * 1.5f);
        ySize = (int) MathUtils.clamp(ySize, originalCellHeight * .5f, originalCellHeight * 1.5f);

        findViewById(R.id.idHorizontalScrollViewParent).getLayoutParams().height = Math.round(ySize);
        findViewById(R.id.idRowsHeaderCellsScrollView).getLayoutParams().width = Math.round(xSize);
        findViewById(R.id.idHeaderXY).setLayoutParams(new LayoutParams(Math.round(xSize), Math.round(ySize)));
        LinearLayout colsHeaderLayout = findViewById(R.id.idColsHeaderCells);
        LinearLayout rowsHeaderLayout = findViewById(R.id.idRowsHeaderCells);
        for (int i = 0; i < colsHeaderLayout.getChildCount(); i++) {
            colsHeaderLayout.getChildAt(i).setLayoutParams(new LayoutParams(Math.round(xSize), Math.round(ySize)));
        }
        for (int i = 0; i < rowsHeaderLayout.getChildCount(); i++) {
            rowsHeaderLayout.getChildAt(i).setLayoutParams(new LayoutParams(Math.round(xSize), Math.round(ySize)));
        }
        findViewById(R.id.idDecVerticalTableView).getLayoutParams().height = Math.round(ySize) * rowNames.length;
        findViewById(R.id.idDecHorizontalTableView).getLayoutParams().width = Math.round(xSize) * columnNames.length;

        // Every body cell gets new layout params of the clamped size.
        for(int i = 0; i < parent.getChildCount(); i++) {
            for(int j = 0; j < ((ViewGroup) parent.getChildAt(i)).getChildCount(); j++) {
                View v = ((ViewGroup) parent.getChildAt(i)).getChildAt(j);
                v.setLayoutParams(new LayoutParams(Math.round(xSize), Math.round(ySize)));
            }
        }
        invalidate();
    }

    /**
     * Returns the straight-line distance between pointers 0 and 1, so the event must carry two
     * pointers.
     */
    private double getDistance(MotionEvent ev) {
        float x = ev.getX(0) - ev.getX(1);
        float y = ev.getY(0) - ev.getY(1);
        return Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Two-finger events are handled here but return false, so they are not intercepted from
        // the children.
        if(ev.getPointerCount() == 2) {
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_MOVE: {
                    double curSecTouchDistance = getDistance(ev);
                    // The factor is measured from the start of the pinch and applied to the size
                    // committed at that start. For example, a spread from 200 px to 300 px gives
                    // 1.5, so a 100 px cell becomes 150 px.
                    double factor = (curSecTouchDistance / mPrimSecStartTouchDistance) * zoomSensitivity;
                    newHeight = (int) MathUtils.clamp(Math.round(cellHeight * factor), originalCellHeight * .5f, originalCellHeight * 1.5f);
                    newWidth = (int) MathUtils.clamp(Math.round(cellWidth * factor), originalCellWidth * .5f, originalCellWidth * 1.5f);
                    setSize((int) newWidth, (int) newHeight);
                    zoomed = true;
                    break;
                }
                // Records the starting spacing once the second finger is down.
                case MotionEvent.ACTION_POINTER_DOWN: {
                    mPrimSecStartTouchDistance = getDistance(ev);
                    break;
                }
            }
            return false;
        }
        // The last finger lifting after a pinch makes the pinch size the new base, so the next
        // pinch scales from it.
        if(action == MotionEvent.ACTION_UP && zoomed) {
            zoomed = false;
            // Track cell height/width changes
            cellHeight = newHeight;
            cellWidth = newWidth;
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Uses the committed cellWidth and cellHeight, so a render after a pinch keeps the zoomed
     * size.
     */
    private View createCell(final Cell cell, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cell_table_view, parent, false);
        view.getLayoutParams().width = Math.round(cellWidth);
        view.getLayoutParams().height = Math.round(cellHeight);
        ((TextView) view.findViewById(R.id.idCellTxt)).setText(cell.value);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time and receives the Cell object that built this
                // view.
                if(cellListener != null) cellListener.OnClickCell(cell);
            }
        });
        // Error cells are marked with a red background.
        if(cell.error) view.setBackgroundColor(getContext().getColor(R.color.wj_red));
        return view;
    }

    /**
     * Null or mismatched input is ignored and the previous table is kept. The name arrays are
     * copied, but data is kept by reference.
     */
    public void notifyDataChanged(Cell[][] data, String[] columnNames, String[] rowNames) {
        if(data == null || columnNames == null || rowNames == null) return;
        if(!isDataValid(data, columnNames, rowNames)) return;
        this.columnNames = Arrays.copyOf(columnNames, columnNames.length);
        this.rowNames = Arrays.copyOf(rowNames, rowNames.length);
        this.data = data;
        render();
    }

    private boolean isDataValid(Cell[][] data, String[] columnNames, String[] rowNames) {
        // For example, with 2 row names and 3 column names, there must be exactly 2 rows of 3
        // cells each. A null row also fails.
        if(data.length != rowNames.length) return false;
        for (Cell[] lhs : data) {
            if(lhs == null || lhs.length != columnNames.length) return false;
        }
        return true;
    }

    /**
     * Cells read cellListener when they are clicked, so existing cells use the new listener.
     * Passing render as true also rebuilds the table.
     */
    public void setListener(Listener listener, boolean render) { this.cellListener = listener; if(render) render(); }

    public void setListener(Listener listener) { setListener(listener, false); }

    /**
     * Holds a cell's text and its error flag, which createCell turns into a red background.
     */
    public static abstract class Cell {
        public String value = "";
        public boolean error = false;
    }

    public interface Listener<T> {
        void OnClickCell(T cell);
    }
}
