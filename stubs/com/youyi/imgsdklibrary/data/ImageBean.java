// Stand-in for the image SDK's picked-image record, written for this project.
package com.youyi.imgsdklibrary.data;

/**
 * One picked image: the path of its copy.
 */
public class ImageBean {
    private final String imagePath;

    public ImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
