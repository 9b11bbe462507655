package filewalk;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

import util.files.FileWalkIterator;

/**
 * Walks a file tree top-down from start: each directory comes before its contents. Directories
 * below maxDepth levels are returned but not entered; start itself is level 1.
 */
public final class FileWalker implements Iterable<File> {
    public final File start;
    public final int maxDepth;

    public FileWalker(File start, int maxDepth) {
        this.start = start;
        this.maxDepth = maxDepth;
    }

    @Override
    public Iterator<File> iterator() {
        return new WalkIterator(this);
    }

    /** One level of the walk: step() returns the files of that level in turn, then null. */
    public abstract static class WalkState {
        public final File root;

        public WalkState(File root) {
            this.root = root;
        }

        public abstract File step();
    }

    /** A directory's level: the directory itself first, then each entry it lists. */
    public static final class DirectoryState extends WalkState {
        private File[] entries;
        private int next;
        private boolean rootVisited;

        public DirectoryState(File root) {
            super(root);
        }

        @Override
        public File step() {
            if (!rootVisited) {
                rootVisited = true;
                return root;
            }
            if (entries == null) {
                entries = root.listFiles();
                // An unreadable directory lists nothing.
                if (entries == null) {
                    entries = new File[0];
                }
            }
            return next < entries.length ? entries[next++] : null;
        }
    }

    /** A start that is a plain file: the file once. */
    public static final class SingleFileState extends WalkState {
        private boolean visited;

        public SingleFileState(File root) {
            super(root);
        }

        @Override
        public File step() {
            if (visited) {
                return null;
            }
            visited = true;
            return root;
        }
    }

    public static final class WalkIterator extends FileWalkIterator<File> {
        public final FileWalker walker;
        public final ArrayDeque<WalkState> stack = new ArrayDeque<>();

        public WalkIterator(FileWalker walker) {
            this.walker = walker;
            if (walker.start.isDirectory()) {
                stack.push(directoryState(walker.start));
            } else if (walker.start.isFile()) {
                stack.push(new SingleFileState(walker.start));
            } else {
                // A start that does not exist gives an empty walk.
                state = 3;
            }
        }

        public WalkState directoryState(File directory) {
            return new DirectoryState(directory);
        }
    }
}
