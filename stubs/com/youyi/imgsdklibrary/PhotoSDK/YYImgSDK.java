// Stand-in for the image SDK's picker, written for this project.
package com.youyi.imgsdklibrary.PhotoSDK;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import com.youyi.imgsdklibrary.data.ImageBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lets the user pick images from the device's pictures folder in a list dialog and copies
 * each picked file into the given folder.
 */
public class YYImgSDK {
    private static final String[] EXTENSIONS = {".png", ".jpg", ".jpeg", ".gif", ".webp", ".bmp"};

    public interface OnPicListener {
        void result(boolean isOk, String msg, List<ImageBean> list);
    }

    private final Context mContext;

    private YYImgSDK(Context context) {
        mContext = context;
    }

    /** A picker bound to this context (the dialog is shown on it). */
    public static YYImgSDK getInstance(Context context) {
        return new YYImgSDK(context);
    }

    /**
     * folder: directory path ending in "/"; flag: not used here; max: how many may be picked
     * (1 gives a tap-to-pick list). Cancelling or an empty pictures folder reports false.
     */
    public void chosePic(final String folder, boolean flag, final int max, final OnPicListener listener) {
        final List<File> images = listImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        if (images.isEmpty()) {
            listener.result(false, "没有找到图片", new ArrayList<ImageBean>());
            return;
        }
        String[] names = new String[images.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = images.get(i).getName();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("选择图片")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(false, "已取消", new ArrayList<ImageBean>());
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.result(false, "已取消", new ArrayList<ImageBean>());
                    }
                });

        if (max <= 1) {
            builder.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deliver(folder, Collections.singletonList(images.get(which)), listener);
                }
            });
        } else {
            final boolean[] checked = new boolean[names.length];
            builder.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    // Past max, the new tick is undone.
                    if (isChecked && countChecked(checked) > max) {
                        checked[which] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                    }
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    List<File> picked = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            picked.add(images.get(i));
                        }
                    }
                    if (picked.isEmpty()) {
                        listener.result(false, "没有选择图片", new ArrayList<ImageBean>());
                    } else {
                        deliver(folder, picked, listener);
                    }
                }
            });
        }
        builder.show();
    }

    /** Image files of dir by extension, sorted by name. */
    private static List<File> listImages(File dir) {
        List<File> images = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return images;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            for (String ext : EXTENSIONS) {
                if (file.isFile() && name.endsWith(ext)) {
                    images.add(file);
                    break;
                }
            }
        }
        return images;
    }

    private static int countChecked(boolean[] checked) {
        int count = 0;
        for (boolean b : checked) {
            if (b) {
                count++;
            }
        }
        return count;
    }

    /** Copies each file into folder under a new time-stamped name and reports the copies. */
    private static void deliver(String folder, List<File> picked, OnPicListener listener) {
        List<ImageBean> list = new ArrayList<>();
        new File(folder).mkdirs();
        try {
            for (File file : picked) {
                File target = new File(folder + System.currentTimeMillis() + "_" + file.getName());
                copy(file, target);
                list.add(new ImageBean(target.getAbsolutePath()));
            }
        } catch (IOException e) {
            listener.result(false, "图片复制失败", new ArrayList<ImageBean>());
            return;
        }
        listener.result(true, "选择成功", list);
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
