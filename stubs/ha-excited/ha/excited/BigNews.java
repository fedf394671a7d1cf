/* Stand-in for BigNews (ha.excited), the bspatch library, which no registry serves: only the members this app calls.
 * The patching itself hands on to jbsdiff (io.sigpipe:jbsdiff), which reads the same BSDIFF40 patches. */
package ha.excited;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import io.sigpipe.jbsdiff.Patch;

/**
 * Applies a bsdiff patch to a file.
 */
public final class BigNews {

    private BigNews() {
    }

    /**
     * Writes newPath from oldPath and the bsdiff patch at patchPath.
     *
     * @return whether the new file was written; a failed attempt leaves no new file
     */
    public static boolean make(String oldPath, String newPath, String patchPath) {
        File newFile = new File(newPath);
        try {
            byte[] oldBytes = read(new File(oldPath));
            byte[] patchBytes = read(new File(patchPath));
            OutputStream out = new BufferedOutputStream(new FileOutputStream(newFile));
            try {
                Patch.patch(oldBytes, patchBytes, out);
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            newFile.delete();
            return false;
        }
    }

    private static byte[] read(File file) throws IOException {
        RandomAccessFile in = new RandomAccessFile(file, "r");
        try {
            byte[] bytes = new byte[(int) in.length()];
            in.readFully(bytes);
            return bytes;
        } finally {
            in.close();
        }
    }
}
