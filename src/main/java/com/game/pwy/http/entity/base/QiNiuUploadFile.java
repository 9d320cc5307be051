/*
 * Pairs a local file path with a key; both are fixed at construction because there are no setters.
 */
package com.game.pwy.http.entity.base;

public class QiNiuUploadFile {
    private String filePath;
    private String key ;

    public QiNiuUploadFile(String filePath, String key) {
        this.filePath = filePath;
        this.key = key;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getKey() {
        return key;
    }
}
