/*
 * Holds one file's name, type, content string, id and Android Uri, all set once in the
 * constructor; only file has a setter afterwards.
 */
package ixbebex.in.modal;

import android.net.Uri;

public class FileModal {
    String fileName, fileType,file,id;
    Uri uri;

    /**
     * Arguments are stored as given; none is checked for null.
     */
    public FileModal(String fileName, String fileType, String file, String id, Uri uri) {
        this.fileName = fileName;
        this.fileType = fileType;
        this.file = file;
        this.id = id;
        this.uri = uri;
    }

    public String getId() {
        return id;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public Uri getUri() {
        return uri;
    }

    public String getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }
}
