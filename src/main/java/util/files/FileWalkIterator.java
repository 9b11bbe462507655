/*
 * Lazy iterator over the files of a directory walk that computes one file ahead through a small
 * state machine. hasNext computes on demand and caches the file in next; next consumes it and
 * resets the state so that the following hasNext computes again. The computation assumes this is a
 * FileWalker.WalkIterator and works depth first through its stack of walk states.
 */
package util.files;

import filewalk.FileWalker;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

// state: 1 = ready, 2 = not ready, 3 = done, 4 = failed
public abstract class FileWalkIterator<T>
implements Iterator<T>, KMappedMarker {
    public T next;
    public int state = 2;

    @Override
    public final boolean hasNext() {
        int current = this.state;
        boolean result = false;
        // State 4 is set before computing and replaced only on success, so an exception thrown
        // mid-walk makes every later call fail here.
        if (current == 4) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        int ordinal = current - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                this.state = 4;
                // computes the next file of the walk
                FileWalker.WalkIterator walkIterator = (FileWalker.WalkIterator)this;
                File file;
                while (true) {
                    FileWalker.WalkState walkState = walkIterator.stack.peek();
                    if (walkState == null) {
                        file = null;
                        break;
                    }
                    file = walkState.step();
                    if (file == null) {
                        walkIterator.stack.pop();
                        continue;
                    }
                    // Yields a state's own root, any non-directory, or a directory once the stack
                    // is at maxDepth; with maxDepth 1, a subdirectory of the root is yielded
                    // without being entered.
                    if (Intrinsics.areEqual(file, walkState.root) || !file.isDirectory() || walkIterator.stack.size() >= walkIterator.walker.maxDepth) {
                        break;
                    }
                    // Other directories are not yielded here; their state is pushed and the loop
                    // steps into them.
                    walkIterator.stack.push(walkIterator.directoryState(file));
                }
                if (file != null) {
                    walkIterator.next = file;
                    walkIterator.state = 1;
                } else {
                    walkIterator.state = 3;
                }
                if (this.state == 1) {
                    return true;
                }
                return result;
            }
            return result;
        }
        return true;
    }

    @Override
    public final T next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 2;
        return this.next;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
