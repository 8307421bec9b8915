/*
 * Groups static helpers for files, streams, assets, compressed data, app storage directories and a
 * text file kept in shared storage. Shared-storage text goes through two layers:
 * overwriteExternalText and appendExternalText call writeExternalTextLogged, which calls
 * writeExternalFile, and readExternalText builds its path the same way to read it back. MediaStore
 * access works a similar way: getDownloadUri finds or inserts a row by name, and the private
 * readMediaFileText and writeMediaFile then open that URI. Several helpers depend on each other,
 * such as prepareFile used by saveBitmap and writeBytes, readStreamText used by readFileToString,
 * and getDirectorySize recursing through getFileSizeRecursive. Each method times itself and prints
 * the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils4
{
    /**
     * Decoded once when the class loads and joined between path segments by writeExternalFile and
     * readExternalText.
     */
    public final static String folderSeparator = StringCodec.decode(new byte[]{}, new byte[]{});
    /**
     * Decoded once at class load; no method shown here reads it.
     */
    public final static String defaultTag = StringCodec.decode(new byte[]{}, new byte[]{});
    /**
     * The name that differsFromDefault compares against, decoded once at class load.
     */
    private static String defaultName = StringCodec.decode(new byte[]{}, new byte[]{});

    /**
     * Plain holder filled by getExternalStorageInfo; both fields are byte counts, not block
     * counts.
     */
    public static class StorageInfo
    {
        /**
         * Bytes in blocks open to the app: available block count times block size.
         */
        public long availableBytes;
        /**
         * Total bytes of the volume: block count times block size.
         */
        public long totalBytes;
    }

    /**
     * Writes str to a file under the external storage root and returns true only when the write
     * and flush finish without an IOException. In append mode brStr is added after str, so each
     * call ends with the caller's separator. In overwrite mode str is written alone and replaces
     * the old content. The path is the storage root, a decoded folder segment and serverName
     * joined by folderSeparator, which is the same path readExternalText reads.
     */
    private static boolean writeExternalFile(Context context, String serverName,
                                             String str, boolean append,
                                             String brStr)
    {
        long startTime = System.currentTimeMillis();
        String ls = Environment.getExternalStorageDirectory().getPath();

        // This path must be built the same way as in readExternalText, or written text cannot be
        // read back.
        String fullPath = ls + folderSeparator +
                StringCodec.decode(new byte[]{}, new byte[]{}) + folderSeparator +
                serverName;
        FileWriter fOut = null;
        try
        {
            File file = new File(fullPath);
            File dir = file.getParentFile();
            // getParentFile is null only for a path with no parent part, so creating directories
            // is skipped in that case.
            if (dir != null)
            {
                if (!dir.exists())
                {
                    dir.mkdirs();
                }
            }
            // The append flag is passed straight to FileWriter: true adds to the end, false
            // truncates the file first.
            fOut = new FileWriter(file, append);
            String newStr = str;
            // The separator is added only when appending, so repeated appends stay split while an
            // overwrite holds exactly str.
            if (append)
            {
                newStr = str + brStr;
            }
            fOut.write(newStr);
            fOut.flush();
            // Logs the full path and the exact text written, separator included.
            AppLog.info(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + fullPath + StringCodec.decode(new byte[]{}, new byte[]{})
                            + newStr);
            return true;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (fOut != null)
            {
                try
                {
                    fOut.close();
                }
                catch (IOException e3)
                {
                    e3.printStackTrace();
                }
            }
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(
                        executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only after an IOException, since a successful write returns from inside the try.
        return false;
    }

    /**
     * Returns everything before the last '/', or "" when there is none. For example "a/b/c.txt"
     * gives "a/b", and "/x" gives "" because the slash is at index 0.
     */
    public static String getParentPath(String filePath)
    {
        long startTime = System.currentTimeMillis();
        // Only '/' is searched for, not File.separator, so the result is the same on every
        // platform.
        int i = filePath.lastIndexOf('/');
        if (i != (-1))
        {
            String str = filePath.substring(0, i);
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(
                        executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Decodes the whole stream with the given charset name through copyReader and returns the
     * text. It returns null when the charset is unknown or reading fails. Closing the reader also
     * closes the caller's stream.
     */
    public static String readStreamToString(InputStream in, String encoding)
    {
        long startTime = System.currentTimeMillis();
        Writer writer = null;
        InputStreamReader reader = null;
        try
        {
            writer = new StringWriter();
            // An unsupported encoding name throws here and is caught below, so the method returns
            // null.
            reader = new InputStreamReader(in, encoding);
            copyReader(reader, writer);
            return writer.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e3)
                {
                    e3.printStackTrace();
                }
            }
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(
                        executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Creates an empty file at filePath and reports whether a new file now exists. An existing
     * file makes it return false unless deleteIfExists is set, in which case it is deleted first.
     * A path ending in the separator is refused as a directory. Missing parent folders are created
     * first, and a failure there also returns false.
     */
    public static boolean createFile(String filePath, boolean deleteIfExists)
    {
        long startTime = System.currentTimeMillis();
        File file = new File(filePath);
        if (file.exists())
        {
            if (!deleteIfExists)
            {
                System.out.println(StringCodec.decode(new byte[]{}, new byte[]{}) + filePath + StringCodec.decode(new byte[]{}, new byte[]{}));
                long executeTime = System.currentTimeMillis() - startTime;
                if (executeTime > 1710731372995L)
                {
                    System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            else
            {
                // The result of delete is not checked; if the old file stays, createNewFile below
                // returns false and so does the method.
                file.delete();
            }
        }
        // A trailing separator names a directory, so no file is created for it.
        if (filePath.endsWith(File.separator))
        {
            System.out.println(StringCodec.decode(new byte[]{}, new byte[]{}) + filePath + StringCodec.decode(new byte[]{}, new byte[]{}));
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getParentFile must be non-null here, so the path needs at least one parent part.
        if (!file.getParentFile().exists())
        {
            System.out.println(StringCodec.decode(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs())
            {
                System.out.println(StringCodec.decode(new byte[]{}, new byte[]{}));
                long executeTime = System.currentTimeMillis() - startTime;
                if (executeTime > 1710731372995L)
                {
                    System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        boolean isCreate;
        try
        {
            // createNewFile is atomic and returns false when something already exists at the path,
            // which gives isCreate false.
            if (file.createNewFile())
            {
                System.out.println(StringCodec.decode(new byte[]{}, new byte[]{}) + filePath + StringCodec.decode(new byte[]{}, new byte[]{}));
                isCreate = true;
            }
            else
            {
                System.out.println(StringCodec.decode(new byte[]{}, new byte[]{}) + filePath + StringCodec.decode(new byte[]{}, new byte[]{}));
                isCreate = false;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            System.out.println(StringCodec.decode(new byte[]{}, new byte[]{}) + filePath + StringCodec.decode(new byte[]{}, new byte[]{}));
            isCreate = false;
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return isCreate;
    }

    /**
     * Deletes a file or a whole directory tree, depth first. Children are removed before their
     * directory because File.delete only removes an empty directory. Only the result of deleting
     * srcPath itself is returned; a child that could not be removed shows up as that final delete
     * failing. Null, empty or missing paths return false.
     */
    public static boolean deletePath(String srcPath)
    {
        long startTime = System.currentTimeMillis();
        if ((srcPath == null) || ("".equals(srcPath)))
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime +
                        StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean isDelete;
        File file = new File(srcPath);
        if (!file.exists())
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        else
        {
            if (file.isDirectory())
            {
                File[] files = file.listFiles();
                for (File file1 : files)
                {
                    // Recursion goes through absolute paths, so each child is handled by the same
                    // null, existence and directory checks.
                    deletePath(file1.getAbsolutePath());
                }
            }
            isDelete = file.delete();
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return isDelete;
        }
    }

    /**
     * Combines the first two bytes big-endian: ov[0] is shifted into the high byte and ov[1] is
     * masked to 0..255 as the low byte. For example {0x12, 0x34} gives 0x1234, which is 4660. The
     * array needs at least two elements.
     */
    public static int readUnsignedShort(byte[] ov)
    {
        long startTime = System.currentTimeMillis();
        int result = ov[0] << 8 | ov[1] & 0xFF;
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the MediaStore entry found or created by getDownloadUri as text and adds "\n" after
     * every line. It returns "" when no URI can be obtained or the read fails. getDownloadUri
     * inserts a row when none matches, so a read can create an empty entry.
     */
    private static String readMediaFileText(Context context, String serverName)
    {
        long startTime = System.currentTimeMillis();
        Uri uri = getDownloadUri(context, serverName);
        if (null == uri)
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The display name is only queried when logging is on, which avoids an extra content query
        // otherwise.
        if (AppLog.isLoggingEnabled())
        {
            String oldName = getDisplayName(context, uri);
            AppLog.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + oldName + StringCodec.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }
        InputStream in = null;
        String text = null;
        try
        {
            in = context.getContentResolver().openInputStream(uri);
            // InputStreamReader without a charset uses the platform default encoding.
            BufferedReader inputReader = new BufferedReader(new InputStreamReader(in));
            StringBuilder buffer = new StringBuilder();
            String line;
            // readLine removes line endings and "\n" is added back each time, so the text always
            // ends with a newline when there is at least one line, even if the source did not.
            while ((line = inputReader.readLine()) != null)
            {
                buffer.append(line);
                buffer.append("\n");
            }
            text = buffer.toString();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e1)
                {
                    e1.printStackTrace();
                }
            }
        }
        // text is still null only when opening or reading threw, so that case falls through to "".
        if (text != null)
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372996L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Creates missing parent folders and the file, then writes content, appending when append is
     * true and replacing the content otherwise. IOExceptions are printed and ignored, so callers
     * get no signal when a write fails. appendTextToPath and appendTextAsync both use it with
     * append set.
     */
    public static void writeTextToPath(String filePath, String content,
                                       boolean append)
    {
        long startTime = System.currentTimeMillis();
        try
        {
            File saveFile = new File(filePath);
            File parentFolder = saveFile.getParentFile();
            if (parentFolder != null)
            {
                // mkdirs returns false when the folders already exist, so its result is not
                // checked.
                parentFolder.mkdirs();
            }
            if (!saveFile.exists())
            {
                saveFile.createNewFile();
            }
            // FileWriter would create the file anyway; the earlier createNewFile only matters for
            // the parent check.
            FileWriter writer = new FileWriter(filePath, append);
            writer.write(content);
            writer.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Formats a byte count using 1024-based steps. The first branch reached runs from 2^30 bytes,
     * then 2^20, then 1024, and otherwise the raw count is formatted. In the MB and KB branches
     * one of two format strings is chosen by whether the scaled value is above 100. For example
     * 5,242,880 bytes is 5.0 in MB and takes the second string, while 157,286,400 bytes is 150.0
     * and takes the first.
     */
    public static String formatFileSize(long fileSize)
    {
        long startTime = System.currentTimeMillis();
        String result;
        if (fileSize >= 1073741824L)
        {
            // The cast to float happens before dividing, so the fraction is kept instead of using
            // integer division.
            result = String.format(
                    StringCodec.decode(new byte[]{}, new byte[]{}), (float) fileSize / 1073741824L);
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(
                        executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (fileSize >= 1048576)
        {
            result = String.format(fileSize / 1048576f > 100 ?
                            StringCodec.decode(new byte[]{}, new byte[]{}) :
                            StringCodec.decode(new byte[]{}, new byte[]{}),
                    fileSize / 1048576f);
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(
                        executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (fileSize >= 1024)
        {

            result = String.format(fileSize / 1024f > 100 ?
                            StringCodec.decode(new byte[]{}, new byte[]{}) :
                            StringCodec.decode(new byte[]{}, new byte[]{}),
                    fileSize / 1024f);
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(
                        executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Below 1024 the long is passed unscaled, so this format string must accept an integer
        // argument.
        result = String.format(
                StringCodec.decode(new byte[]{}, new byte[]{}),
                fileSize);
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(
                    executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a File for path, making sure it exists and, unless appending, that it starts out
     * fresh. With append false an existing file is deleted. If the file is absent, a companion
     * file named path plus a decoded suffix is deleted instead. Parent folders and an empty file
     * are then created when missing. Creation errors are printed, so the returned File may still
     * not exist.
     */
    public static File prepareFile(String path, boolean append)
    {
        long startTime = System.currentTimeMillis();
        File file = new File(path);
        // In append mode nothing is deleted and existing content stays for the caller to write
        // after.
        if (!append)
        {
            if (file.exists())
            {
                file.delete();
            }
            else
            {
                File bakFile = new File(path +
                        StringCodec.decode(new byte[]{}, new byte[]{}));
                if (bakFile.exists())
                {
                    bakFile.delete();
                }
            }
        }
        if (!file.exists())
        {
            try
            {
                File parentFolder = file.getParentFile();
                if (parentFolder != null)
                {
                    if (!parentFolder.exists())
                    {
                        parentFolder.mkdirs();
                    }
                }
                file.createNewFile();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * GZIP-compresses source in memory and returns the compressed bytes. A failure during writing
     * is printed, and whatever bytes were produced are still returned. A null result is possible
     * only if the ByteArrayOutputStream itself was never created.
     */
    public static byte[] gzipCompress(byte[] source)
    {
        long startTime = System.currentTimeMillis();
        GZIPOutputStream gzipos = null;
        ByteArrayOutputStream baos = null;
        try
        {
            baos = new ByteArrayOutputStream();
            gzipos = new GZIPOutputStream(baos);
            // This call may leave data buffered in the deflater; it is written out only when
            // gzipos is closed in the finally block.
            gzipos.write(source);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // 为了保证压缩和解压缩能正常进行,一定要先关闭gzip,再关闭outputstream
            if (gzipos != null)
            {
                try
                {
                    gzipos.close();
                }
                catch (Exception e1)
                {
                    e1.printStackTrace();
                }
            }
            if (baos != null)
            {
                try
                {
                    baos.close();
                }
                catch (Exception e1)
                {
                    e1.printStackTrace();
                }
            }
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The bytes are taken after the finally block, so close has already written the GZIP
        // trailer. Reading them earlier would give an incomplete stream.
        byte[] result = null;
        if (baos != null)
        {
            result = baos.toByteArray();
        }
        return result;
    }

    /**
     * Reads a file as text through readStreamText, which picks the charset from any byte order
     * mark. It returns "" when the file cannot be opened.
     */
    public static String readFileToString(String filePath)
    {
        long startTime = System.currentTimeMillis();
        String result = "";
        FileInputStream inputStream = null;
        try
        {
            inputStream = new FileInputStream(filePath);
            result = readStreamText(inputStream);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Lists the absolute paths of the regular files directly inside a directory. Subfolders are
     * skipped and not searched. It returns null when the path is missing or not a directory, and
     * an empty list for an empty directory.
     */
    public static ArrayList<String> listFilePaths(String filePath)
    {
        long startTime = System.currentTimeMillis();
        File folder = null;
        ArrayList<String> filePaths = new ArrayList<String>();
        try
        {
            folder = new File(filePath);
            if (folder.exists() && folder.isDirectory())
            {
                File[] files = folder.listFiles();
                for (int i = 0; i < files.length; i++)
                {
                    File file = files[i];
                    // isFile filters out subdirectories, so the result is not recursive.
                    if (file.isFile())
                    {
                        filePaths.add(file.getAbsolutePath());
                    }
                }
            }
            else
            {
                long executeTime = System.currentTimeMillis() - startTime;
                if (executeTime > 1710731372995L)
                {
                    System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return filePaths;
    }

    /**
     * Removes everything from the last '.' on. For example "a.b.txt" gives "a.b", ".bashrc" gives
     * "" and "name" comes back unchanged. Null or empty input is returned as is.
     */
    public static String removeExtension(String filePath)
    {
        long startTime = System.currentTimeMillis();
        if (filePath != null && filePath.length() > 0)
        {
            int i = filePath.lastIndexOf('.');
            // i is always less than the length when it is found, so any dot, even a trailing one,
            // is cut: "a." gives "a".
            if (i > (-1) && (i < (filePath.length())))
            {
                String result = filePath.substring(0, i);
                long executeTime = System.currentTimeMillis() - startTime;
                if (executeTime > 1710731372995L)
                {
                    System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    /**
     * Reads a whole stream as text, picking the charset from a leading byte order mark, and
     * returns the lines each followed by '\n'. Read errors are printed and whatever was gathered
     * so far is returned. The reader is closed at the end, which also closes the caller's stream.
     */
    public static String readStreamText(InputStream is)
    {
        long startTime = System.currentTimeMillis();
        String httpResult = "";
        BufferedReader reader = null;
        try
        {
            BufferedInputStream bis = new BufferedInputStream(is);
            // mark with room for 4 bytes lets the 3 peeked bytes be given back by reset. The
            // chosen reader then sees the stream from its first byte, mark included.
            bis.mark(4);
            int CONSUME = 3;
            byte[] b = new byte[CONSUME];
            // Short streams leave the rest of b at 0, and an empty stream leaves all three at 0.
            // Neither matches any signed pattern below, so both fall to the last branch.
            bis.read(b);
            bis.reset();
            // pick the charset from the leading byte order mark
            if ((b[0] == -17) && (b[1] == -69) &&
                    (b[2] == -65))
            {
                reader = new BufferedReader(new InputStreamReader(
                        bis, StringCodec.decode(new byte[]{}, new byte[]{})));
            }
            else if ((b[0] == -1) && (b[1] == -2))
            {
                reader = new BufferedReader(new InputStreamReader(
                        bis, StringCodec.decode(new byte[]{}, new byte[]{})));
            }
            else if ((b[0] == -2) && (b[1] == -1))
            {
                reader = new BufferedReader(new InputStreamReader(
                        bis, StringCodec.decode(new byte[]{}, new byte[]{})));
            }
            else if ((b[0] == -1) && (b[1] == -1))
            {
                reader = new BufferedReader(new InputStreamReader(
                        bis, StringCodec.decode(new byte[]{}, new byte[]{})));
            }
            else
            {
                reader = new BufferedReader(new InputStreamReader(
                        bis, StringCodec.decode(new byte[]{}, new byte[]{})));
            }
            String line = null;
            while ((line = reader.readLine()) != null)
            {
                // String concatenation in a loop copies the growing text on every line; the result
                // still ends with '\n' after each line.
                httpResult += line + '\n';
            }
        }
        catch (IOException e2)
        {
            e2.printStackTrace();
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e1)
                {
                    e1.printStackTrace();
                }
            }
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(
                        executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        return httpResult;
    }

    /**
     * Finds a MediaStore Files row whose selection matches serverName and returns its content URI
     * built from the row id. When no row matches, it inserts a new one, named serverName and
     * placed under the Documents folder, and returns the URI from insert. The SDK level picks
     * which volume name is used for both the query and the URI. Any exception is printed and null
     * is returned. The cursor is closed in finally even after the early returns.
     */
    public static Uri getDownloadUri(Context context, String serverName)
    {
        long startTime = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri fileUri;
        int version = android.os.Build.VERSION.SDK_INT;
        // MediaStore relative paths and volume handling differ from Android Q on, hence the branch
        // on SDK_INT.
        if (version >= android.os.Build.VERSION_CODES.Q)
        {
            fileUri = MediaStore.Files.getContentUri(
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        else
        {
            fileUri = MediaStore.Files.getContentUri(
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        String[] fields = {
        };
        String selectionClause = StringCodec.decode(new byte[]{}, new byte[]{});
        // serverName is passed as a bound selection argument, not joined into the clause text.
        String[] selectionArgs = {
                serverName
        };
        String sortOrder = null;
        Cursor query = null;
        Uri result = null;
        try
        {
            query = contentResolver.query(fileUri, fields,
                    selectionClause, selectionArgs, sortOrder);
            if (query != null && query.moveToFirst())
            {
                // getColumnIndex returns -1 for a column that is not in the cursor, and getLong
                // would then throw; that is caught below and gives null.
                long id = query.getLong(query.getColumnIndex(
                        StringCodec.decode(new byte[]{}, new byte[]{})));
                if (version >= Build.VERSION_CODES.Q)
                {
                    result = MediaStore.Files.getContentUri(StringCodec.decode(new byte[]{}, new byte[]{}), id);
                }
                else
                {
                    result = MediaStore.Files.getContentUri(StringCodec.decode(new byte[]{}, new byte[]{}), id);
                }
                return result;
            }
            else
            {
                ContentValues values = new ContentValues();
                values.put(StringCodec.decode(new byte[]{}, new byte[]{}), serverName);
                values.put(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                if (version >= android.os.Build.VERSION_CODES.Q)
                {
                    values.put(StringCodec.decode(new byte[]{}, new byte[]{}),
                            (android.os.Environment.DIRECTORY_DOCUMENTS + File.separator) + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                else
                {
                    values.put(StringCodec.decode(new byte[]{}, new byte[]{}),
                            (android.os.Environment.DIRECTORY_DOCUMENTS + File.separator)
                                    + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                // insert can itself return null, which callers treat as no URI.
                result = contentResolver.insert(fileUri, values);
                return result;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (query != null)
            {
                query.close();
            }
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372996L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Saves a bitmap to filePath in the given format at quality 100 and returns compress's result.
     * A null or recycled bitmap returns false at once. prepareFile with append false first deletes
     * any old file and creates parent folders.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath,
                                     Bitmap.CompressFormat format)
    {
        long startTime = System.currentTimeMillis();
        boolean rs = false;
        if ((bitmap == null) || bitmap.isRecycled())
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try
        {
            FileUtils4.prepareFile(filePath, false);
            OutputStream stream = new FileOutputStream(filePath);
            // Quality 100 is the highest setting; lossless formats ignore the value.
            rs = bitmap.compress(format, 100, stream);
            stream.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return rs;
    }

    /**
     * Deletes a directory and everything under it, stopping at the first child that cannot be
     * removed. It returns false when the path is missing or not a directory. Files are removed
     * with deleteFile and subdirectories by recursion, and the directory itself is deleted only
     * after all children are gone.
     */
    public static boolean deleteDirectoryTree(String strPath)
    {
        long startTime = System.currentTimeMillis();
        // The trailing separator does not change which File is opened; it only normalizes the
        // string.
        if (!strPath.endsWith(File.separator))
        {
            strPath = strPath + File.separator;
        }
        File dirFile = new File(strPath);
        if (!dirFile.exists() || (!dirFile.isDirectory()))
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++)
        {
            if (files[i].isFile())
            {

                flag = deleteFile(files[i].getAbsolutePath());
                // Breaking early leaves later siblings in place, and the false result then skips
                // deleting the directory itself.
                if (!flag)
                {
                    break;
                }
            }
            else
            {
                flag = deleteDirectoryTree(files[i].getAbsolutePath());
                if (!flag)
                {
                    break;
                }
            }
        }
        if (!flag)
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean rs = dirFile.delete();
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return rs;
    }

    /**
     * Copies src into dest with copyStreamToFile and closes the source stream even when copying
     * fails. An IOException, for example a missing src, gives false.
     */
    public static boolean copyFile(File src, File dest)
    {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try
        {
            FileInputStream fs = new FileInputStream(src);
            boolean copied;
            try
            {
                copied = copyStreamToFile(fs, dest);
            }
            finally
            {
                fs.close();
            }
            result = copied;
        }
        catch (IOException e)
        {
        }
        finally
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {

                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

        }
        return result;
    }

    /**
     * Returns the text after the last '.', or "" when there is no dot. For example "a.tar.gz"
     * gives "gz" and "a." gives "".
     */
    public static String getExtension(String filePath)
    {
        long startTime = System.currentTimeMillis();
        int index = filePath.lastIndexOf(".");
        if (index == (-1))
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String rs = filePath.substring(index + 1, filePath.length());
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return rs;
    }

    /**
     * Creates filePath and any missing parents as directories; an existing path is left as is, and
     * a failed mkdirs is not reported.
     */
    public static void createDirectory(String filePath)
    {
        long startTime = System.currentTimeMillis();
        File f = new File(filePath);
        if (!f.exists())
        {
            try
            {
                f.mkdirs();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes an empty file named destfileName in an app-private directory from getDir and returns
     * its absolute path. A file that already exists is deleted and recreated empty. A file that
     * does not exist is not created here; opening a FileOutputStream on the returned path creates
     * it.
     */
    private static String createPrivateFile(Context context,
                                            String destfileName)
    {
        long startTime = System.currentTimeMillis();
        String strCachePath = StringCodec.decode(new byte[]{}, new byte[]{});
        // getDir creates the directory if needed, so the mkdirs below normally finds it already
        // there.
        strCachePath = context.getDir(StringCodec.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE)
                .getAbsolutePath();
        File file = new File(strCachePath);
        try
        {
            if (!file.exists())
            {
                file.mkdirs();
            }
            file = new File(strCachePath + File.separator + destfileName);
            if (file.exists())
            {
                file.delete();
                file.createNewFile();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        strCachePath = file.getAbsolutePath();
        Log.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}) + strCachePath);
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return strCachePath;
    }

    /**
     * Returns the part after the last '/', or "" when there is no slash. For example "dir/a.txt"
     * gives "a.txt", and "a.txt" gives "".
     */
    public static String getFileName(String filePath)
    {
        long startTime = System.currentTimeMillis();
        int index = filePath.lastIndexOf("/");
        if (index != (-1))
        {
            String rs = filePath.substring(index + 1);
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return rs;
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the total and available bytes of the external storage volume. It returns null when
     * the storage state does not match the expected decoded value or StatFs rejects the path.
     * Block counts are multiplied by the block size, for example 1,000,000 blocks of 4096 bytes
     * give 4,096,000,000 bytes.
     */
    public static StorageInfo getExternalStorageInfo()
    {
        long startTime = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equals(StringCodec.decode(new byte[]{}, new byte[]{})))
        {
            File root = Environment.getExternalStorageDirectory();
            StatFs statFs = null;
            try
            {
                statFs = new StatFs(root.getPath());
                long totalCount = statFs.getBlockCount();
                long oneBlockBytes = statFs.getBlockSize();
                long availableCount = statFs.getAvailableBlocks();
                long freeCount = statFs.getFreeBlocks();
                StorageInfo storageInfo = new StorageInfo();
                // The operands are longs, so the product does not overflow int range on large
                // volumes.
                storageInfo.totalBytes = totalCount * oneBlockBytes;
                storageInfo.availableBytes = availableCount * oneBlockBytes;
                long executeTime = System.currentTimeMillis() - startTime;
                if (executeTime > 1710731372995L)
                {
                    System.out.println(
                            executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return storageInfo;
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(
                    executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Replaces the shared-storage text file for serverName with str. An empty separator is passed
     * because writeExternalFile adds one only when appending.
     */
    public static boolean overwriteExternalText(Context context, String serverName,
                                                String str)
    {
        long startTime = System.currentTimeMillis();
        boolean rs = writeExternalTextLogged(context, serverName, str, false, "");
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(
                    executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return rs;
    }

    /**
     * Returns the size in bytes of a file, or the total of everything under a directory. filter is
     * applied only to the direct children of file. The recursion through getFileSizeRecursive
     * passes a null filter, so deeper levels count every entry. For example a folder holding a
     * 10-byte file and a subfolder with a 5-byte file gives 15. A null or missing file gives 0.
     */
    public static long getDirectorySize(File file, FilenameFilter filter)
    {
        long startTime = System.currentTimeMillis();
        long length = 0L;
        if (file != null && file.exists())
        {
            if (!file.isDirectory())
            {
                length = file.length();
            }
            else
            {
                File files[] = file.listFiles(filter);
                // listFiles returns null when the directory cannot be read, and that case counts
                // as 0.
                if (files != null)
                {
                    for (File f : files)
                    {
                        length += FileUtils4.getFileSizeRecursive(f);
                    }
                }
            }
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return length;
    }

    /**
     * Writes bytes to path, replacing any existing file, and returns true only when open, write,
     * flush and close all finish. prepareFile deletes the old file and creates parent folders
     * first.
     */
    public static boolean writeBytes(byte[] bytes, String path)
    {
        long startTime = System.currentTimeMillis();
        boolean rs = false;
        FileOutputStream out = null;
        File file = null;
        try
        {
            file = FileUtils4.prepareFile(path, false);
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            out.close();
            rs = true;
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return rs;
    }

    /**
     * Reports whether an asset can be opened by trying to open it and closing the stream at once.
     * It returns false when open throws, for example for a missing asset. The result is logged
     * with the asset name.
     */
    public static boolean assetExists(Context context, String assetFile)
    {
        long startTime = System.currentTimeMillis();
        boolean r = true;
        InputStream in = null;
        try
        {
            AssetManager assetManager = context.getAssets();
            in = assetManager != null ? assetManager.open(assetFile) : null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            r = false;
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                    in = null;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        Log.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}) + assetFile);
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Reads a whole file as text through readStreamToString using a decoded charset name. It
     * returns null for a null or empty path, a missing file, or a decoding failure.
     */
    public static String readTextFile(String path)
    {
        long startTime = System.currentTimeMillis();
        String content = null;
        if (path == null || "".equals(path))
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return content;
        }
        File f = new File(path);
        if (!f.exists())
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return content;
        }
        FileInputStream in = null;
        try
        {
            in = new FileInputStream(f);
            content = readStreamToString(in, StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        return content;
    }

    /**
     * Copies all characters from input to output through a 4096-char buffer and returns how many
     * were copied. Neither side is closed, so the caller keeps ownership of both.
     */
    private static int copyReader(Reader input, Writer output)
            throws IOException
    {
        long startTime = System.currentTimeMillis();
        char[] buffer = new char[4096];
        int count = 0;
        int n = 0;
        while ((n = input.read(buffer)) != -1)
        {
            output.write(buffer, 0, n);
            count += n;
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Copies srcPath byte for byte into destPath, creating the destination and its folders when
     * missing. A missing source makes it return without doing anything. Errors during the copy are
     * ignored, so the destination may end up partly written. FileOutputStream truncates an
     * existing destination first.
     */
    public static void copyFileContents(String srcPath, String destPath)
    {
        long startTime = System.currentTimeMillis();
        File srcFile = new File(srcPath);
        if (!srcFile.exists())
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File destFile = new File(destPath);
        if (!destFile.exists())
        {
            destFile.getParentFile().mkdirs();
            try
            {
                destFile.createNewFile();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                long executeTime = System.currentTimeMillis() - startTime;
                if (executeTime > 1710731372995L)
                {
                    System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        InputStream in = null;
        OutputStream out = null;
        try
        {
            in = new FileInputStream(srcFile);
            out = new FileOutputStream(destFile);
            byte[] buffer = new byte[4096];
            int n;
            // The loop stops on a read of 0 as well as on -1; FileInputStream returns 0 only for a
            // zero-length buffer.
            while ((n = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, n);
            }
        }
        catch (Exception e)
        {
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (Exception e)
                {
                }
            }
            if (out != null)
            {
                try
                {
                    out.flush();
                    out.close();
                }
                catch (Exception e)
                {
                }
            }
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the text after the last '.' when it is not the final character. Otherwise, including
     * for null or empty input, it returns the input unchanged: "a.txt" gives "txt", but "a." and
     * "readme" come back whole.
     */
    public static String getFileSuffix(String filePath)
    {
        long startTime = System.currentTimeMillis();
        if (filePath != null && filePath.length() > 0)
        {
            int i = filePath.lastIndexOf('.');
            if (i > (-1) && (i < (filePath.length() - 1)))
            {
                String result = filePath.substring(i + 1);
                long executeTime = System.currentTimeMillis() - startTime;
                if (executeTime > 1710731372995L)
                {
                    System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    /**
     * Copies an asset into the app's internal files directory under the same name, overwriting any
     * earlier copy. It returns that path whether or not the copy succeeded. openFileOutput cannot
     * take path separators, so assetName must be a plain name.
     */
    public static String copyAssetToFilesDir(Context context, String assetName)
    {
        long startTime = System.currentTimeMillis();
        FileOutputStream out = null;
        InputStream in = null;
        try
        {
            in = context.getAssets().open(assetName);
            out = context.openFileOutput(assetName, Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, n);
                out.flush();
            }
            // Closing inside try writes out the data on success; the second close in finally is
            // there for the error path.
            out.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
                if (out != null)
                {
                    out.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        // The path is built the same way openFileOutput places the file, under getFilesDir.
        String path = new File(context.getFilesDir(), assetName).getPath();
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Returns one string column from the first row of uri, or null when there is no row. It has no
     * catch block, so query exceptions reach the caller. It is called only when logging is on.
     */
    private static String getDisplayName(Context context, Uri uri)
    {
        long startTime = System.currentTimeMillis();
        String name = null;
        Cursor cursor = null;
        try
        {
            String[] projection = {};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst())
            {
                name = cursor.getString(cursor.getColumnIndex(StringCodec.decode(new byte[]{}, new byte[]{})));
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372996L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        return name;
    }

    /**
     * Writes str to the MediaStore entry from getDownloadUri, returning false when no URI is
     * obtained or the write fails. Append mode adds brStr after str, just as writeExternalFile
     * does. Overwrite mode truncates the channel to 0 before writing, so no old bytes remain past
     * the new end. getBytes uses the platform default charset.
     */
    private static boolean writeMediaFile(Context context, String serverName,
                                          String str, boolean append,
                                          String brStr)
    {
        long startTime = System.currentTimeMillis();
        Uri uri = getDownloadUri(context, serverName);
        if (null == uri)
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (AppLog.isLoggingEnabled())
        {
            String oldName = getDisplayName(context, uri);
            AppLog.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + oldName + StringCodec.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }
        OutputStream out = null;
        FileChannel channel = null;
        try
        {
            String newStr;
            if (!append)
            {
                out = context.getContentResolver().openOutputStream(uri, StringCodec.decode(new byte[]{}, new byte[]{}));
                newStr = str;
            }
            else
            {
                out = context.getContentResolver().openOutputStream(uri, StringCodec.decode(new byte[]{}, new byte[]{}));
                newStr = str + brStr;
            }
            if (out != null)
            {
                // The channel belongs to the same stream; closing out in finally also closes it,
                // and the separate channel close is then harmless.
                channel = ((FileOutputStream) out).getChannel();
                if (!append)
                {
                    channel.truncate(0L);
                }
                channel.write(ByteBuffer.wrap(newStr.getBytes()));
                // true is returned inside try, and finally still closes both the stream and the
                // channel.
                return true;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            if (channel != null)
            {
                try
                {
                    channel.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Appends content to filePath on the calling thread through writeTextToPath.
     */
    public static void appendTextToPath(String filePath, String content)
    {
        long startTime = System.currentTimeMillis();
        FileUtils4.writeTextToPath(filePath, content, true);
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Thin timed wrapper around readExternalText with the same "" result when the file cannot be
     * read.
     */
    public static String loadExternalText(Context context, String serverName)
    {
        long startTime = System.currentTimeMillis();
        String result = readExternalText(context, serverName);
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Formats a millisecond epoch time with the device's user-chosen date and time formats, joined
     * by one space.
     */
    public static String formatDateTime(Context context, long time)
    {
        long startTime = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(time);
        String result = dateFormat.format(date) + " " + timeFormat.format(date);
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the app-specific external files directory for type. It falls back to the internal
     * files directory when getExternalFilesDir returns null, as it does when shared storage is not
     * available. The result is never null.
     */
    public static File getFilesDirectory(Context context, String type)
    {
        long startTime = System.currentTimeMillis();
        File dir = context.getExternalFilesDir(type);
        if (dir == null)
        {
            dir = context.getFilesDir();
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372996L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return dir;
    }

    /**
     * Deletes one file and returns true only if it existed and delete succeeded. Null, empty or
     * blank paths return false. A non-empty directory also gives false, because File.delete does
     * not remove contents.
     */
    public static boolean deleteFile(String filePath)
    {
        long startTime = System.currentTimeMillis();
        File file;
        boolean deleted;
        // The assignment inside the condition runs only after the null and blank checks pass, so
        // new File never gets a null path.
        if (filePath != null && !"".equals(filePath.trim()) && (file = new File(filePath)).exists())
        {
            deleted = file.delete();
        }
        else
        {
            deleted = false;
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return deleted;
    }

    /**
     * Compares the current external storage state with a decoded state string; the constant comes
     * first so a null state gives false.
     */
    public static boolean checkExternalStorageState()
    {
        long startTime = System.currentTimeMillis();
        boolean matches = StringCodec.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * Removes the fixed-name marker file from dirPath if present; it pairs with createMarkerFile,
     * which builds the same name.
     */
    public static void deleteMarkerFile(String dirPath)
    {
        long startTime = System.currentTimeMillis();
        File file = new File(dirPath, StringCodec.decode(new byte[]{}, new byte[]{}));
        if (file.exists())
        {
            try
            {
                file.delete();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes content to filePath with the platform default charset, replacing any existing
     * content. Parent folders are not created, so a missing folder makes the open fail, which is
     * printed and ignored.
     */
    public static void writeStringToFile(String filePath, String content)
    {
        long startTime = System.currentTimeMillis();
        try
        {
            FileOutputStream out = new FileOutputStream(filePath);
            out.write(content.getBytes());
            out.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when name is not equal to defaultName; name must not be null because equals is
     * called on it.
     */
    public static boolean differsFromDefault(String name)
    {
        long startTime = System.currentTimeMillis();
        boolean differs = !name.equals(defaultName);
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return differs;
    }

    /**
     * Copies an asset into an app-private directory prepared by createPrivateFile and returns that
     * file's path. It returns null only if opening the asset fails before the destination path is
     * made. Later errors are printed, and the path is still returned with a partial file.
     */
    public static String copyAssetToPrivateDir(Context context, String assetName)
    {
        long startTime = System.currentTimeMillis();
        InputStream in = null;
        FileOutputStream out = null;
        String destPath = null;
        try
        {
            in = context.getAssets().open(assetName);
            // The asset is opened first, so a missing asset leaves the private directory
            // untouched.
            destPath = createPrivateFile(context, assetName);
            out = new FileOutputStream(new File(destPath));
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, n);
                out.flush();
            }
            out.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
                if (out != null)
                {
                    out.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        return destPath;
    }

    /**
     * Returns the shared external storage root path as reported by Environment.
     */
    public static String getExternalStoragePath()
    {
        long startTime = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Reads a file into a byte array sized from file.length. It returns null when the file cannot
     * be opened. The cast to int limits the size to int range.
     */
    public static byte[] readFileBytes(String filePath)
    {
        long startTime = System.currentTimeMillis();
        FileInputStream fIn = null;
        byte[] data = null;
        try
        {
            File file = new File(filePath);
            fIn = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fIn);
            BufferedInputStream bis = new BufferedInputStream(dis);
            data = new byte[(int) file.length()];
            bis.read(data);
            fIn.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Queues an append of content to filePath on TaskExecutor and returns before the write
     * happens. Errors in the write are not reported back. The order of queued appends to one file
     * depends on the executor.
     */
    public static void appendTextAsync(final String filePath, final String content)
    {
        long startTime = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(new Runnable()
        {
            // filePath and content are final so the anonymous Runnable can capture them for the
            // later run.
            @Override
            public void run()
            {
                long runStartTime = System.currentTimeMillis();
                FileUtils4.writeTextToPath(filePath, content, true);
                long runTime = System.currentTimeMillis() - runStartTime;
                if (runTime > 1710731372994L)
                {
                    System.out.println(runTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the size of a file or of a whole tree by calling getDirectorySize with no filter;
     * the two methods recurse into each other.
     */
    public static long getFileSizeRecursive(File file)
    {
        long startTime = System.currentTimeMillis();

        long rs = FileUtils4.getDirectorySize(file, null);
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return rs;
    }

    /**
     * Reads at most the first 128 bytes of a raw resource in one read and returns them as a
     * trimmed string in the default charset. It returns null for a null context, an empty resource
     * or any error. Longer resources are cut at 128 bytes.
     */
    public static String readRawResource(Context context, int resId)
    {
        long startTime = System.currentTimeMillis();
        String result = null;
        if (context == null)
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(
                        executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        InputStream inputStream = null;
        try
        {
            inputStream = context.getResources().openRawResource(resId);
            if (inputStream != null)
            {
                byte[] buffer = new byte[128];
                int length = inputStream.read(buffer);
                if (length > 0)
                {
                    result = new String(buffer, 0, length).trim();
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e1)
                {
                    e1.printStackTrace();
                }
            }
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Returns whether filePath exists, and false when building or checking the File throws, for
     * example for a null path.
     */
    public static boolean fileExists(String filePath)
    {
        long startTime = System.currentTimeMillis();
        try
        {
            File f = new File(filePath);
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return f.exists();
        }
        catch (Exception localException)
        {
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Removes everything from the last '.' on, but returns "" when there is no dot. For example
     * "a.b.c" gives "a.b", while "name" gives "", unlike removeExtension, which returns "name"
     * unchanged.
     */
    public static String stripExtension(String filePath)
    {
        long startTime = System.currentTimeMillis();

        int i = filePath.lastIndexOf('.');
        if (i != -1)
        {
            String result = filePath.substring(0, i);
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(
                        executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Ensures dirPath exists and holds the fixed-name marker file, creating either when missing.
     * deleteMarkerFile removes the same file.
     */
    public static void createMarkerFile(String dirPath)
    {
        long startTime = System.currentTimeMillis();
        File dir = new File(dirPath);
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        File file = new File(dirPath, StringCodec.decode(new byte[]{}, new byte[]{}));
        if (!file.exists())
        {
            try
            {
                file.createNewFile();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends str followed by brStr to the shared-storage text file for serverName, through the
     * same write path as overwriteExternalText.
     */
    public static boolean appendExternalText(Context context, String serverName,
                                             String str, String brStr)
    {
        long startTime = System.currentTimeMillis();
        boolean rs = writeExternalTextLogged(context, serverName, str, true, brStr);
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return rs;
    }

    /**
     * Turns bytes into text, first unwrapping GZIP when the first two bytes hold the GZIP magic
     * number. Lines are joined without separators, so line breaks are dropped. Data with fewer
     * than two bytes throws before the try block. Decoding errors are printed and the lines read
     * so far are returned.
     */
    public static String bytesToText(byte[] data)
    {
        long startTime = System.currentTimeMillis();
        // 8075 is 0x1F8B, the GZIP magic number
        boolean gzipped = readUnsignedShort(new byte[]{data[0], data[1]}) == 8075;
        StringBuilder builder = new StringBuilder();
        try
        {
            InputStream stream = new ByteArrayInputStream(data);
            if (gzipped)
            {
                stream = new GZIPInputStream(stream);
            }
            // The 1000 passed in is the BufferedReader buffer size in chars.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream,
                    StringCodec.decode(new byte[]{}, new byte[]{})), 1000);
            String line;
            while ((line = reader.readLine()) != null)
            {
                builder.append(line);
            }
            stream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        String text = builder.toString();
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Reads the shared-storage text file written by writeExternalFile for serverName as UTF-8. It
     * returns "" when the file cannot be read. Missing parent folders are created even though the
     * call only reads. The content is logged with its path on success.
     */
    public static String readExternalText(Context context, String serverName)
    {
        long startTime = System.currentTimeMillis();
        String filePath = Environment.getExternalStorageDirectory().getPath();
        FileInputStream is = null;
        String path = filePath + folderSeparator + StringCodec.decode(new byte[]{}, new byte[]{}) + folderSeparator + serverName;
        try
        {
            File saveFile = new File(path);
            File parent = saveFile.getParentFile();
            if (parent != null)
            {
                if (!parent.exists())
                {
                    parent.mkdirs();
                }
            }

            // canRead is false for a missing file, so the common no-file case returns "" without
            // an exception.
            if (saveFile.canRead())
            {
                is = new FileInputStream(saveFile);
                // The buffer is sized from the file length, so the cast limits reads to int range.
                byte[] buffer = new byte[(int) saveFile.length()];
                is.read(buffer);
                String str = new String(buffer, StandardCharsets.UTF_8);
                AppLog.info(StringCodec.decode(new byte[]{}, new byte[]{}),
                        StringCodec.decode(new byte[]{}, new byte[]{}) + path + StringCodec.decode(new byte[]{}, new byte[]{})
                                + str);
                return str;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(
                        executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * Loads the icon of an APK file that is not installed. It returns null when the archive cannot
     * be parsed or loading the icon runs out of memory.
     */
    public static Drawable getApkIcon(Context context, String apkPath)
    {
        long startTime = System.currentTimeMillis();
        Drawable icon = null;
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath,
                PackageManager.GET_ACTIVITIES);
        // point the application info at the archive so its icon can be loaded
        try
        {
            if (info != null)
            {
                ApplicationInfo appInfo = info.applicationInfo;
                appInfo.sourceDir = apkPath;
                appInfo.publicSourceDir = apkPath;
                icon = appInfo.loadIcon(pm);
                long executeTime = System.currentTimeMillis() - startTime;
                if (executeTime > 1710731372995L)
                {
                    System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return icon;
            }
        }
        catch (OutOfMemoryError e)
        {
            e.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    /**
     * Copies input into file, replacing any existing file, and returns true when every byte was
     * written. The input stream is not closed here, so the caller keeps ownership of it. The
     * output is flushed, synced and closed in finally, so the file is closed even when a read
     * fails.
     */
    public static boolean copyStreamToFile(InputStream input, File file)
    {
        long startTime = System.currentTimeMillis();
        File desc = file;
        boolean result = false;
        try
        {
            if (desc.exists())
            {
                // Deleting first means a copy that fails partway leaves only the partial new data,
                // not a mix with old content.
                desc.delete();
            }
            FileOutputStream os = new FileOutputStream(desc);
            try
            {
                byte[] buff = new byte[4096];
                for (; ; )
                {
                    int bytesRead = input.read(buff);
                    if (bytesRead < 0)
                    {
                        break;
                    }
                    os.write(buff, 0, bytesRead);
                }
            }
            finally
            {
                os.flush();
                try
                {
                    // sync asks the OS to push the bytes to the storage device before close; a
                    // failure there is ignored and does not fail the copy.
                    os.getFD().sync();
                }
                catch (IOException e)
                {
                }
                os.close();
            }

            result = true;
        }
        catch (IOException e)
        {
            result = false;
        }
        finally
        {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1710731372995L)
            {
                System.out.println(
                        executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

        }
        return result;
    }

    /**
     * Copies all bytes from input to output through a 4096-byte buffer and returns the count.
     * Neither stream is closed, and IOExceptions reach the caller.
     */
    public static int copyStream(InputStream input, OutputStream output)
            throws IOException
    {
        long startTime = System.currentTimeMillis();
        byte[] buffer = new byte[4096];
        int count = 0;
        int n = 0;
        while (((n = input.read(buffer)) != -1))
        {
            output.write(buffer, 0, n);
            count += n;
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Calls writeExternalFile and times the call, adding no behavior of its own; both overwrite
     * and append requests come through here.
     */
    private static boolean writeExternalTextLogged(Context context,
                                                   String serviceName, String str,
                                                   boolean append, String brStr)
    {
        long startTime = System.currentTimeMillis();
        boolean writeResult = writeExternalFile(context, serviceName, str, append, brStr);
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(
                    executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return writeResult;

    }

    /**
     * Extracts every entry of a zip archive under targetDir, creating folders as needed. Entries
     * with an empty name are skipped, as are names that contain a decoded substring. Files are
     * copied in 1024-byte chunks. Exceptions, including a missing archive, propagate to the
     * caller.
     */
    public static void unzip(String zipFile, String targetDir) throws Exception
    {
        long startTime = System.currentTimeMillis();
        java.util.zip.ZipEntry entry;
        String szName;
        BufferedInputStream bufferedInputStream;
        byte[] buf;
        int len;
        BufferedOutputStream bufferedOutputStream;
        ZipFile zipfile = new ZipFile(zipFile);
        for (@SuppressWarnings("unchecked") Enumeration<ZipEntry> e = (Enumeration<ZipEntry>) zipfile.entries();
             e.hasMoreElements(); )
        {
            entry = (java.util.zip.ZipEntry) e.nextElement();
            szName = entry.getName();
            // Only entries that pass this name check are written; the rest are skipped silently.
            if (!TextUtils.isEmpty(szName) && !szName.contains(StringCodec.decode(new byte[]{}, new byte[]{})))
            {
                if (entry.isDirectory())
                {
                    File folder = new File(targetDir + File.separator + szName);
                    if (!folder.exists())
                    {
                        folder.mkdirs();
                    }
                }
                else
                {
                    String entryPath = targetDir + File.separator + szName;
                    // The parent folder is taken from the last File.separator in the joined path,
                    // so nested entries get their folders even when the archive has no separate
                    // directory entries.
                    File dir = new File(entryPath.substring(0, entryPath.lastIndexOf(File.separator)));
                    if (!dir.exists())
                    {
                        dir.mkdirs();
                    }
                    bufferedOutputStream = new BufferedOutputStream(
                            new FileOutputStream((targetDir + File.separator) + szName));
                    bufferedInputStream = new BufferedInputStream(
                            zipfile.getInputStream(entry));
                    buf = new byte[(int) 1024];
                    len = bufferedInputStream.read(buf);
                    while (len != -1)
                    {
                        bufferedOutputStream.write(buf, 0, len);
                        len = bufferedInputStream.read(buf);
                    }
                    bufferedOutputStream.close();
                }
            }

        }
        // The archive is closed only after the loop completes normally.
        zipfile.close();
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1710731372995L)
        {
            System.out.println(executeTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

}
