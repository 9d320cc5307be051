// Stand-in for RongCloud IMLib's io.rong.message.FileMessage (pre-5.0 API): a file picked on this device,
// kept by its local Uri (there is no file server; the message lives in this process).
package io.rong.message;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.OpenableColumns;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MessageContent {
    private String name;
    private long size;
    private Uri localPath;

    private FileMessage(String name, long size, Uri localPath) {
        this.name = name;
        this.size = size;
        this.localPath = localPath;
    }

    public FileMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            name = json.optString("name");
            size = json.optLong("size");
            localPath = json.has("localPath") ? Uri.parse(json.optString("localPath")) : null;
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException ignored) {
        }
    }

    /** Reads the display name and size of a file:// or content:// Uri. */
    public static FileMessage obtain(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        long size = 0;
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            name = file.getName();
            size = file.length();
        } else {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (nameIndex >= 0 && cursor.getString(nameIndex) != null) {
                        name = cursor.getString(nameIndex);
                    }
                    if (sizeIndex >= 0) {
                        size = cursor.getLong(sizeIndex);
                    }
                }
            } catch (RuntimeException ignored) {
                // unreadable provider: keep the name from the Uri
            }
        }
        return new FileMessage(name, size, uri);
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    @Override
    public byte[] encode() {
        // IMLib's FileMessage also carries the file's type and its remote fileUrl. This stub has
        // neither, so only name, size, localPath and user are encoded.
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("size", size);
            json.putOpt("localPath", localPath == null ? null : localPath.toString());
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public List<String> getSearchableWord() {
        return name == null ? null : Collections.singletonList(name);
    }

    public static final Parcelable.Creator<FileMessage> CREATOR = new Parcelable.Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel source) {
            return new FileMessage(source.createByteArray());
        }

        @Override
        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}
