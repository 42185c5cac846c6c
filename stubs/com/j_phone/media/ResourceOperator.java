// Stand-in for the handset's media API: the files of the folder that "resources" names.
package com.j_phone.media;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

public class ResourceOperator {
    private File[] files() {
        String folder = System.getProperty("resources");
        File[] files = new File(folder == null ? "stubs/images" : folder).listFiles();
        if (files == null)
            return new File[0];
        Arrays.sort(files);
        return files;
    }

    public int getResourceCount() {
        return files().length;
    }

    public void setResource(MediaPlayer player, int index) {
        try {
            player.data = Files.readAllBytes(files()[index].toPath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int getResourceID(int index) {
        return files()[index].getName().hashCode();
    }
}
