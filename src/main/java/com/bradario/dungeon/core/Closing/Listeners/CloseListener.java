package com.bradario.dungeon.core.Closing.Listeners;

/**
 * Told when a popup has been closed.
 */
public abstract class CloseListener {
    public abstract void onClose();
}
