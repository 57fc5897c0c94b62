package com.solrivo.android.main.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bddroid.android.myanmar.R;

import java.io.File;

import filechooser.ChooserEntry;
import filechooser.ChooserHolder;
import filechooser.HostContext;

/**
 * Lets the user pick a file or folder; the absolute path comes back under "path". Options come
 * as extras: input_start_folder, input_folder_mode, input_can_create_files, input_regex_filter,
 * input_show_only_selectable, input_show_confirmation_on_create, input_show_confirmation_on_select,
 * input_show_full_path_in_title, input_show_cancel_button.
 */
public class FileChooserActivity extends Activity {

    public static void onCancelled(FileChooserActivity activity) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_chooser);
        Intent intent = getIntent();
        HostContext picker = new HostContext(this, this);
        picker.folderMode = intent.getBooleanExtra("input_folder_mode", false);
        picker.showAddButton = intent.getBooleanExtra("input_can_create_files", false);
        picker.filterPattern = intent.getStringExtra("input_regex_filter");
        picker.hideNonMatching = intent.getBooleanExtra("input_show_only_selectable", false);
        picker.createOnly = intent.getBooleanExtra("input_show_confirmation_on_create", false);
        picker.selectOnly = intent.getBooleanExtra("input_show_confirmation_on_select", false);
        picker.showFullPath = intent.getBooleanExtra("input_show_full_path_in_title", false);
        picker.showCancel = intent.getBooleanExtra("input_show_cancel_button", true);
        picker.listeners.add(new ChooserHolder(this));
        picker.entries.add(new ChooserEntry(this));
        picker.updateButtons();
        picker.suspended = false;
        String start = intent.getStringExtra("input_start_folder");
        picker.navigateTo(start == null ? null : new File(start));
    }
}
