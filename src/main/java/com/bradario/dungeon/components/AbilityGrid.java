/*
 * Lays the cells out in a Table inside a ScrollPane, starting a new table row each time a row
 * reaches the column count. Each cell gets its own click listener that calls select, which looks
 * up the cell's current position and passes that index to every added AbilityItem. The empty label
 * lies over the scroll pane, and each change to the cells or to its text re-centres it and shows
 * it only when there are no cells.
 */
package com.bradario.dungeon.components;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.widgets.RouletteLabel;

/**
 * A scrollable grid of square cells, filled row by row, as many per row as fit the width. Clicking
 * a touchable cell tells every added AbilityItem the cell's index; while there is no cell the
 * empty text is shown instead.
 */
public class AbilityGrid extends Group {
    private final int cellSize;
    private final int columns;
    private final Table table = new Table();
    private final Array<Actor> cells = new Array<>();
    private final Array<AbilityItem> items = new Array<>();
    private final RouletteLabel emptyLabel = UiFactory.createLabel("");

    public AbilityGrid(float width, float height, int cellSize) {
        this.cellSize = cellSize;
        // Whole cells per row, rounded down and never below one; e.g. width 500 with cellSize 135
        // gives 3, while width 100 gives 0 and so 1.
        this.columns = Math.max(1, (int) (width / cellSize));
        setSize(width, height);
        table.top().left();
        ScrollPane scrollPane = new ScrollPane(table);
        scrollPane.setSize(width, height);
        addActor(scrollPane);
        addActor(emptyLabel);
        updateEmptyText();
    }

    public void add(AbilityItem item) {
        items.add(item);
    }

    public void addCell(Actor cell) {
        // The row breaks before a cell whose index is a multiple of columns; with 3 columns the
        // fourth cell (size 3) starts row two, and the first cell never breaks.
        if (cells.size > 0 && cells.size % columns == 0) {
            table.row();
        }
        table.add(cell).size(cellSize);
        cells.add(cell);
        // The listener keeps the cell itself rather than an index, so the index is found at click
        // time.
        cell.addListener(new CellClickListener(this, cell));
        updateEmptyText();
    }

    public Array<Actor> getCells() {
        return cells;
    }

    /**
     * Removes the cells only; the added AbilityItems stay.
     */
    @Override
    public void clear() {
        table.clearChildren();
        cells.clear();
        updateEmptyText();
    }

    public void setEmptyText(String text) {
        emptyLabel.setText(text);
        updateEmptyText();
    }

    private void updateEmptyText() {
        // Packed before positioning so the centring uses the size of the new text.
        emptyLabel.pack();
        emptyLabel.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        emptyLabel.setVisible(cells.size == 0);
    }

    void select(Actor cell) {
        // Matches by identity; a cell not in cells gives -1.
        int index = cells.indexOf(cell, true);
        for (AbilityItem item : items) {
            item.onSelect(index);
        }
    }

    /**
     * Told which cell of the grid was chosen.
     */
    public abstract static class AbilityItem {
        public abstract void onSelect(int index);
    }

    static class CellClickListener extends ClickListener {
        final AbilityGrid grid;
        final Actor cell;

        CellClickListener(AbilityGrid grid, Actor cell) {
            this.grid = grid;
            this.cell = cell;
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            grid.select(cell);
        }
    }
}
