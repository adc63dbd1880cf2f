/*
 * The meal photo scan of the backend stand-in: v1.0/tracker/food/scan takes a photo as the multipart part
 * "file" and answers the dish it shows with its nutrients. No recognising model runs here: the photo is decoded and
 * its mean colour (of the centre, where the app's square crop puts the plate) is matched against the dishes of
 * data/tracker/scan-dishes.json, each with the colour it shows as; the nearest within the file's maxDistance is the
 * answer. A photo that is not a picture, or that is near no dish, is answered 422, as a meal that can't be recognised.
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import javax.imageio.ImageIO;

import static backend.BackendServer.asMap;
import static backend.BackendServer.object;

final class MealScan {

    static final String ROUTE = "v1.0/tracker/food/scan";

    private final Function<String, Object> readData;

    MealScan(Function<String, Object> readData) {
        this.readData = readData;
    }

    /** The answer to a scan request of [contentType] with the [body] as sent. */
    BackendServer.Reply scan(String contentType, byte[] body) {
        byte[] photo = filePart(contentType, body);
        if (photo == null) return new BackendServer.Reply(400, BackendServer.error("A scan needs the photo as the part \"file\""));
        int[] colour = meanColour(photo);
        if (colour == null) return unrecognised("The photo is not a picture");
        Map<String, Object> data = asMap(readData.apply("tracker/scan-dishes"));
        Map<String, Object> nearest = null;
        double best = Double.MAX_VALUE;
        for (Object item : (List<?>) data.get("dishes")) {
            Map<String, Object> dish = asMap(item);
            int rgb = Integer.parseInt(String.valueOf(dish.get("colour")).substring(1), 16);
            double distance = Math.sqrt(Math.pow((rgb >> 16 & 0xff) - colour[0], 2)
                    + Math.pow((rgb >> 8 & 0xff) - colour[1], 2) + Math.pow((rgb & 0xff) - colour[2], 2));
            if (distance < best) {
                best = distance;
                nearest = dish;
            }
        }
        if (nearest == null || best > ((Number) data.get("maxDistance")).doubleValue()) return unrecognised("No meal recognised on the photo");
        Map<String, Object> answer = object("description", nearest.get("description"));
        for (String key : List.of("calories", "fats", "proteins", "carbs")) answer.put(key, nearest.get(key));
        return new BackendServer.Reply(200, answer);
    }

    private static BackendServer.Reply unrecognised(String message) {
        Map<String, Object> answer = BackendServer.error(message);
        answer.put("code", 422);
        Map<String, Object> detail = object("message", message);
        detail.put("type", "invalid");
        answer.put("errors", object("file", detail));
        return new BackendServer.Reply(422, answer);
    }

    /** The mean red, green and blue of the photo's centre square (half its shorter side), or null when it isn't a picture. */
    private static int[] meanColour(byte[] photo) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(photo));
        } catch (IOException e) {
            return null;
        }
        if (image == null) return null;
        int side = Math.max(1, Math.min(image.getWidth(), image.getHeight()) / 2);
        int left = (image.getWidth() - side) / 2, top = (image.getHeight() - side) / 2;
        long red = 0, green = 0, blue = 0;
        for (int x = left; x < left + side; x++) {
            for (int y = top; y < top + side; y++) {
                int rgb = image.getRGB(x, y);
                red += rgb >> 16 & 0xff;
                green += rgb >> 8 & 0xff;
                blue += rgb & 0xff;
            }
        }
        long count = (long) side * side;
        return new int[] {(int) (red / count), (int) (green / count), (int) (blue / count)};
    }

    /** The bytes of the multipart part named "file", or null when there is none. */
    private static byte[] filePart(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return null;
        byte[] delimiter = ("--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String mark = new String(delimiter, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(mark); start >= 0; ) {
            int next = text.indexOf(mark, start + mark.length());
            if (next < 0) break;
            String part = text.substring(start + mark.length(), next);
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0 && part.substring(0, headersEnd).matches("(?is).*content-disposition:[^\r\n]*name=\"file\".*")) {
                String content = part.substring(headersEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
            start = next;
        }
        return null;
    }
}
