// Stand-in for RongCloud IMKit's built-in file message cell (pre-5.0 API): the file's name and size; a tap
// opens the file with a viewer app.
package io.rong.imkit.widget.provider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.FileMessage;

@ProviderTag(messageContent = FileMessage.class)
public class FileMessageItemProvider extends IContainerItemProvider.MessageProvider<FileMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return LayoutInflater.from(context).inflate(R.layout.rc_item_file_message, group, false);
    }

    @Override
    public void bindView(View view, int position, FileMessage content, UIMessage message) {
        ((TextView) view).setText(content.getName() + "\n" + Formatter.formatShortFileSize(view.getContext(), content.getSize()));
    }

    @Override
    public Spannable getContentSummary(FileMessage data) {
        return new SpannableString("[文件] " + data.getName());
    }

    @Override
    public void onItemClick(View view, int position, FileMessage content, UIMessage message) {
        // A tap does nothing until the file is stored locally, and then it hands the file to
        // another app. IMKit opens its own preview screen instead, and that screen downloads the
        // file first.
        if (content.getLocalPath() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, content.getLocalPath())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no viewer for this file type
        }
    }
}
