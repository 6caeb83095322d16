// Part of the ABDM stand-in (see AbdmService): the ABHA card, a PNG drawn from the profile (name,
// ABHA number, address, gender, date of birth, mobile) on a white margin, as ABDM serves it.
package abdmservice;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import javax.imageio.ImageIO;

final class Cards {

    private Cards() {
    }

    /** The card: a title and one line for each of the profile's texts. */
    static byte[] card(String title, List<String> lines) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(640, 120 + 36 * lines.size(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x1F, 0x3A, 0x93));
        g.fillRoundRect(20, 20, 600, image.getHeight() - 40, 24, 24);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        g.drawString(title, 44, 64);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 20));
        for (int i = 0; i < lines.size(); i++) g.drawString(lines.get(i), 44, 104 + 36 * i);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
