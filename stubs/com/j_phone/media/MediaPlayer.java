// Stand-in for the handset's media API: a screen that shows the image its data holds.
package com.j_phone.media;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MediaPlayer extends Canvas {
    byte[] data;
    private Image image;

    public MediaPlayer(byte[] data) {
        this.data = data;
    }

    public void play() {
        image = data == null ? null : Image.createImage(data, 0, data.length);
        repaint();
    }

    public void stop() {
        image = null;
        repaint();
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (image != null)
            g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
    }
}
