/*
 * Pause popup with a title, a primary home button above a resume button, and a hidden close
 * button. confirmQuit shows the shared confirm dialog with a QuitButtonListener as its confirm
 * action.
 */
package com.bradario.dungeon.pause;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.util.MessageKeys;
import com.bradario.dungeon.game.dialogs.Dialogs;
import com.bradario.dungeon.game.localization.Strings;
import com.bradario.dungeon.game.windows.ConfirmDialog;
import com.bradario.dungeon.ui.elements.common.UiFactory;
import com.bradario.dungeon.widgets.Button;

public class PauseDialog extends PopupDialog {
    private Button homeButton;
    private Button resumeButton;
    private Table table;

    public PauseDialog() {
        super(600.0f, 600.0f);
        homeButton = UiFactory.createPrimaryButton(Strings.get("home"));
        resumeButton = UiFactory.createButton(Strings.get(MessageKeys.resume));
        table = new Table();
        // The buttons stack down from the table's top edge.
        table.align(Align.top);
        table.add(homeButton).row();
        table.add(resumeButton).padTop(100);
        // Packed before centering, so centering uses the table's real size: both rows plus the
        // 100-unit gap.
        table.pack();
        UiFactory.center(table, this);
        addActor(table);
        setCloseVisible(false);
        setTitle(Strings.get("pause"));
        addListeners();
        hide();
    }

    final void confirmQuit() {
        ConfirmDialog dialog = Dialogs.get().getConfirmDialog();
        dialog.setOnConfirm(new QuitButtonListener(this, dialog));
        dialog.show(Strings.get(MessageKeys.quitConfirm));
    }

    private void addListeners() {
        homeButton.addListener(new HomeClickListener(this));
        // The resume button uses HomeButtonListener, which hides this dialog.
        resumeButton.addListener(new HomeButtonListener(this));
    }
}
