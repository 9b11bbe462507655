/*
 * Builds small directory trees in a JUnit temporary folder and checks the order, depth and bounds
 * of what FileWalker iterates. Each path is written relative to a base with '/' separators, so
 * expected lists compare the same on any platform. It also checks that next() past the end throws.
 */
package util.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import filewalk.FileWalker;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** FileWalkIterator's walk: top-down, each directory before its contents, bounded by maxDepth. */
public class FileWalkIteratorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static List<String> walk(File start, File base, int maxDepth) {
        List<String> names = new ArrayList<>();
        for (File file : new FileWalker(start, maxDepth)) {
            // Relativizing the start against itself gives the empty path, which is why "" heads
            // the lists.
            names.add(base.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/'));
        }
        return names;
    }

    @Test
    public void walksTopDownWithinMaxDepth() throws IOException {
        File root = folder.newFolder("root");
        File sub = new File(root, "sub");
        File deeper = new File(sub, "deeper");
        Files.createDirectories(deeper.toPath());
        Files.createFile(new File(deeper, "leaf.txt").toPath());

        assertEquals(List.of("", "sub", "sub/deeper", "sub/deeper/leaf.txt"), walk(root, root, Integer.MAX_VALUE));
        // start is level 1: with maxDepth 2 the directory at level 3 is returned but not entered
        assertEquals(List.of("", "sub", "sub/deeper"), walk(root, root, 2));
        // With maxDepth 1 the start's own children, at level 2, are still returned but none is
        // entered.
        assertEquals(List.of("", "sub"), walk(root, root, 1));
        // a plain file is a walk of itself; a missing start walks nothing
        assertEquals(List.of("leaf.txt"), walk(new File(deeper, "leaf.txt"), deeper, 5));
        assertEquals(List.of(), walk(new File(root, "missing"), root, 5));
    }

    @Test(expected = NoSuchElementException.class)
    public void nextPastTheEndThrows() throws IOException {
        // A plain file gives a walk of exactly one element, so after that element hasNext is false
        // and a further next() must throw.
        Iterator<File> walk = new FileWalker(folder.newFile("only"), 1).iterator();
        walk.next();
        assertFalse(walk.hasNext());
        walk.next();
    }
}
