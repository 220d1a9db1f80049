package com.cydenix.invoice.ui.invoice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Invoice pictures and files for the tests: what the stand-in server "reads" from them is the
 * text block they carry (a PNG tEXt chunk "invoice", or a text trailer after a PDF).
 */
public final class InvoiceFiles {

    /**
     * A complete one-pixel PNG, which the text chunk is spliced into.
     */
    private static final String ONE_PIXEL_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    private InvoiceFiles() {
    }

    /** A small PNG whose tEXt chunk "invoice" holds the fields as key=value lines. */
    public static File png(File dir, String name, Map<String, String> fields) throws IOException {
        byte[] png = Base64.getDecoder().decode(ONE_PIXEL_PNG);
        // The chunk goes right after IHDR (8 signature bytes + 25 bytes of IHDR).
        byte[] text = ("invoice\0" + lines(fields)).getBytes(StandardCharsets.UTF_8);
        // 12 = 4 bytes of length + 4 bytes of type + 4 bytes of CRC around the text.
        ByteBuffer chunk = ByteBuffer.allocate(12 + text.length);
        chunk.putInt(text.length).put("tEXt".getBytes(StandardCharsets.ISO_8859_1)).put(text);
        CRC32 crc = new CRC32();
        // The CRC covers the type and the data but not the length: 4 + text.length bytes starting
        // at offset 4.
        crc.update(chunk.array(), 4, 4 + text.length);
        // The CRC is an unsigned 32-bit value, and the int cast keeps exactly those bits.
        chunk.putInt((int) crc.getValue());
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // 25 = 4 length + 4 type + 13 data + 4 CRC of IHDR.
        file.write(png, 0, 33);
        file.write(chunk.array());
        file.write(png, 33, png.length - 33);
        return write(dir, name, file.toByteArray());
    }

    /** A PDF with the fields in a text trailer after it. */
    public static File pdf(File dir, String name, Map<String, String> fields) throws IOException {
        // The trailer sits after %%EOF, so the PDF part itself stays empty.
        String text = "%PDF-1.4\n%%EOF\n-----BEGIN INVOICE-----\n" + lines(fields) + "-----END INVOICE-----\n";
        return write(dir, name, text.getBytes(StandardCharsets.UTF_8));
    }

    private static String lines(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            // One key=value line per field, in the map's iteration order, each ending in a
            // newline.
            sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        }
        return sb.toString();
    }

    private static File write(File dir, String name, byte[] bytes) throws IOException {
        // An existing file of the same name is overwritten.
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }
}
