// Part of the API server stand-in (see ApiServer): reads a multipart/form-data body into its fields; a file part
// becomes its file name, its bytes (Base64), its size and whether its bytes start as an image.
package apistub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the body as ISO-8859-1 so that each byte becomes one char, splits it on the boundary,
 * and drops the CRLF before the next boundary; names and text values are then re-read as UTF-8.
 */
class Multipart {
    static JsonObject parse(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonObject fields = new JsonObject();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = value(head, "name");
            String file = value(head, "filename");
            if (name == null) {
                continue;
            }
            if (file != null) {
                fields.addProperty(name, new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                fields.addProperty(name + "Bytes", java.util.Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
                fields.addProperty(name + "Size", content.length());
                fields.addProperty(name + "IsImage", content.startsWith("\u0089PNG") || content.startsWith("\u00ff\u00d8")
                        || content.startsWith("GIF8"));
            } else {
                fields.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String value(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }
}
