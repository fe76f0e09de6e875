/*
 * Base fragment that obtains a picture from the camera or the device gallery and hands subclasses
 * the path of a private copy through loadPicture. showImagePickerDialog routes the choice to
 * takePhoto or selectPhotoFromGallery, and both launch through Activity Result launchers
 * registered as field initializers. Each launcher's callback copies the returned content URI into
 * the app's files directory with getFileFromUri before calling loadPicture. For camera shots,
 * takePhoto first creates an empty MediaStore entry and keeps its URI in cameraImageUri, so the
 * callback can read that entry or delete it.
 */
package com.syvara.WS.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.syvara.WS.Core.Logger;
import com.syvara.WS.Utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public abstract class SelectPhotoFragment extends Fragment {

    /**
     * Set by takePhoto just before the camera launches and read later in the camera callback. This
     * is the only state shared between a launch and its result.
     */
    private Uri cameraImageUri;

    // Register camera launcher
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The camera writes straight into the entry at cameraImageUri, so success is
                // judged only by the result code and by that URI being set.
                if (result.getResultCode() == Activity.RESULT_OK && cameraImageUri != null) {
                    File file = null;
                    try {
                        file = getFileFromUri(getContext(), cameraImageUri);
                        Utils.setCameraPicOrientation(file.getPath());
                    } catch (Exception e) {
                        // A failure while copying or adjusting orientation is logged. If the copy
                        // succeeded but the orientation step threw, file is already set and the
                        // picture is still loaded.
                        Logger.Log(e, getContext());
                    }
                    if (file != null) {
                        loadPicture(file.getPath());
                    }
                } else if (cameraImageUri != null) {
                    // On cancel or failure, the empty MediaStore entry made by takePhoto is
                    // removed and the URI is cleared.
                    getContext().getContentResolver().delete(cameraImageUri, null, null);
                    cameraImageUri = null;
                }
            }
    );

    // Register gallery launcher
    private final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A gallery result is used only when it is OK and carries a data URI. If copying
                // fails, the error is logged and nothing is loaded.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                    Uri selectedImageUri = result.getData().getData();
                    File selectedFile = null;
                    try {
                        selectedFile = getFileFromUri(getContext(), selectedImageUri);
                    } catch (Exception e) {
                        Logger.Log(e, getContext());
                    }
                    if (selectedFile != null) {
                        loadPicture(selectedFile.getPath());
                    }
                }
            }
    );

    private void selectPhotoFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryLauncher.launch(intent);
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        ContentValues values = new ContentValues();
        // Inserting empty ContentValues creates a placeholder image entry. Its URI goes in
        // EXTRA_OUTPUT with write permission so the camera app stores the full-size image there.
        cameraImageUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cameraLauncher.launch(intent);
    }

    protected void showImagePickerDialog() {
        String[] options = {"Take Photo", "Select from Gallery"};

        new AlertDialog.Builder(getContext())
                .setTitle("Choose an option")
                .setItems(options, (dialog, which) -> {
                    // Index 0 is "Take Photo"; any other index opens the gallery.
                    if (which == 0) {
                        takePhoto(); // Launch camera
                    } else {
                        selectPhotoFromGallery(); // Launch gallery
                    }
                })
                .show();
    }

    private File getFileFromUri(Context context, Uri uri) throws IOException {
        // Each call makes a new uniquely named .jpg in the app's files directory, and this method
        // never removes these copies.
        File tempFile = new File(context.getFilesDir(), UUID.randomUUID().toString() + ".jpg");
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(tempFile)) {
            // Copies in 4 KB chunks until read returns -1. Try-with-resources closes both streams
            // even when the copy throws.
            byte[] buffer = new byte[4 * 1024]; // 4KB buffer
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        }
        return tempFile;
    }

    /**
     * Method to handle loading the selected picture
     *
     * @param path The local path of the picture
     */
    public abstract void loadPicture(String path);

}
