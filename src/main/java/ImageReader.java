/*
 * Cycles through the resources of a resource operator, showing each one in a media player that
 * serves as the screen. startApp reads the resource count and, if it changed since the last call,
 * returns to the first resource, or ends the MIDlet when there are none. It then plays. The NEXT
 * and PREV commands move a wrapping index and reload the player, and pauseApp stops playback.
 */
import com.j_phone.media.MediaPlayer;
import com.j_phone.media.ResourceOperator;
import com.j_phone.media.ResourceOperatorManager;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * <p>MediaPlayerとResourceOperatorを利用して、画像だけを見せてくれるアプリです。</p>
 * <p>NEXT/PREVで表示するリソースを切り替えます。</p>
 */
public final class ImageReader extends MIDlet implements CommandListener {
    private int indexSize;
    private int currentIndex;
    private ResourceOperator resourceOperator;
    private MediaPlayer mediaPlayer;

    public ImageReader() {
        mediaPlayer = new MediaPlayer(null);
        resourceOperator = ResourceOperatorManager.getResourceOperator(1);//リソースオペレータを取得
        currentIndex = 0;
        // Minus one means no count has been read yet, so the first startApp loads resource 0
        // whenever the count is not -1.
        indexSize = -1;
        mediaPlayer.addCommand(new Command("NEXT", Command.OK, 0));
        mediaPlayer.addCommand(new Command("PREV", Command.OK, 1));
        mediaPlayer.setCommandListener(this);
        Display.getDisplay(this).setCurrent(mediaPlayer);
    }

    public void startApp() {
        int oldSize = indexSize;
        indexSize = resourceOperator.getResourceCount();//リソースの数を取得
        if (oldSize != indexSize) {
            if (indexSize <= 0) {
                destroyApp(false);
                notifyDestroyed();
                return;
            }
            currentIndex = 0;
            resourceOperator.setResource(mediaPlayer, 0);
            showImageInfo();
        }
        mediaPlayer.play();
    }

    public void pauseApp() {
        mediaPlayer.stop();
    }

    public void destroyApp(boolean unconditional) {
    }

    public void commandAction(Command command, Displayable displayable) {
        // Commands are told apart by priority: 0 is NEXT and 1 is PREV.
        switch (command.getPriority()) {
        case 0:
            currentIndex++;
            // With 3 resources, NEXT from index 2 wraps to 0, and PREV from 0 wraps to 2.
            if (currentIndex >= indexSize)
                currentIndex = 0;
            break;
        case 1:
            currentIndex--;
            if (currentIndex < 0)
                currentIndex = indexSize - 1;
            break;
        default:
            return;
        }
        // Playback is stopped before the resource is swapped, then restarted on the new one.
        mediaPlayer.stop();
        resourceOperator.setResource(mediaPlayer, currentIndex);
        mediaPlayer.play();
        showImageInfo();
    }
/**
 * ここでは、情報を表示していませんが、
 * こういった形で情報が必要な場合は、以下のようにすると取得できます。
 */
    private void showImageInfo() {
        resourceOperator.getResourceID(currentIndex);
    }

}
