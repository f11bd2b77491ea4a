// Stand-in for FreeDrawView 1.1.x (com.rm.freedrawview), which no served repository has.
// Hears how many strokes can be undone and redone after each change.
package com.rm.freedrawview;

public interface PathRedoUndoCountChangeListener {
    void onUndoCountChanged(int undoCount);

    void onRedoCountChanged(int redoCount);
}
