// Stand-in for the app's web service, which cannot be had here: builds the scan zips of a series
// from placeholder pictures made in code (one solid colour each), in place of the real scans.
package stubs.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Zip of a series' scans. The app unzips it into Pictures/[JP/]CODE/ and looks a card's picture
 * up as /CODE/SORT.jpg (CarteExtended.imagePath), so each entry is named "SORT.jpg" after the
 * card's sort value. The pictures are PNG data (Android decodes by content, not by name).
 * Quality 1 is HD, 2 SD (smaller pictures). Zips are built once and kept.
 */
final class ScanArchives {

    private static final int HD_WIDTH = 245;
    private static final int HD_HEIGHT = 342;
    private static final int SD_WIDTH = 122;
    private static final int SD_HEIGHT = 171;

    private final Catalogue catalogue;
    private final Map<String, byte[]> cache = new HashMap<>();

    ScanArchives(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    /** Zip of the series' scans; lang (the app language) only tints the placeholder colours. */
    synchronized byte[] zip(String zone, JsonObject serie, int quality, String lang) {
        String key = zone + "|" + serie.get("id_extension").getAsInt() + "|" + quality + "|" + lang;
        byte[] cached = cache.get(key);
        if (cached != null) return cached;
        boolean hd = quality == 1;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            List<JsonObject> cards = catalogue.cardsOf(zone, serie.get("id_extension").getAsInt());
            for (JsonObject card : cards) {
                zip.putNextEntry(new ZipEntry(card.get("sort").getAsInt() + ".jpg"));
                zip.write(picture(card.get("id_card").getAsInt(), lang, hd));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        byte[] out = bytes.toByteArray();
        cache.put(key, out);
        return out;
    }

    /**
     * Size of the zip in megabytes, as the app shows it ("Mo"), rounded up to 2 decimals so that
     * a small zip never reads 0 (the app disables a download whose size is 0).
     */
    float sizeMegabytes(String zone, JsonObject serie, int quality) {
        double megabytes = zip(zone, serie, quality, "en").length / (1024.0 * 1024.0);
        return (float) (Math.ceil(megabytes * 100) / 100);
    }

    private static byte[] picture(int idCard, String lang, boolean hd) throws IOException {
        int width = hd ? HD_WIDTH : SD_WIDTH;
        int height = hd ? HD_HEIGHT : SD_HEIGHT;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        float hue = ((idCard * 47 + (lang == null ? 0 : lang.hashCode())) & 0xff) / 255f;
        int rgb = Color.HSBtoRGB(hue, 0.55f, 0.85f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
