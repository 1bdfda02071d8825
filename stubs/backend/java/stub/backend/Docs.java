// Stand-in for the app's backend server, for local runs and tests.
// Documents made by code: a one-page PDF (hand-written objects and xref) and a QR code as PNG.
package stub.backend;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Docs {
    private Docs() {}

    // ---- PDF ----

    private static final String CYR = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя";
    private static final String[] LAT = {"a", "b", "v", "g", "d", "e", "e", "zh", "z", "i", "y", "k", "l", "m", "n", "o", "p", "r", "s",
            "t", "u", "f", "kh", "ts", "ch", "sh", "shch", "", "y", "", "e", "yu", "ya"};

    /** Latin-1 text for the standard Helvetica font: Cyrillic is transliterated, other characters become '?'. */
    static String latin(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : (s == null ? "" : s).toCharArray()) {
            int i = CYR.indexOf(Character.toLowerCase(c));
            if (i >= 0) {
                String t = LAT[i];
                b.append(Character.isUpperCase(c) && !t.isEmpty() ? Character.toUpperCase(t.charAt(0)) + t.substring(1) : t);
            } else if (c == '№') b.append("No.");
            else b.append(c < 256 ? c : '?');
        }
        return b.toString();
    }

    private static String pdfString(String s) {
        return "(" + latin(s).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ")";
    }

    /** A valid one-page A4 PDF with a title and lines of text. */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 16 Tf 50 790 Td ").append(pdfString(title)).append(" Tj ET\n");
        content.append("BT /F1 11 Tf 50 760 Td 16 TL\n");
        for (String l : lines) content.append(pdfString(l)).append(" Tj T*\n");
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + stream.length + " >>\nstream\n" + new String(stream, StandardCharsets.ISO_8859_1) + "endstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- QR code (byte mode, error correction level M, versions 1-6) ----

    private static final int[] DATA_CW = {0, 16, 28, 44, 64, 86, 108}, EC_CW = {0, 10, 16, 26, 18, 24, 16}, BLOCKS = {0, 1, 1, 1, 2, 2, 4};

    static boolean[][] qr(String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        int ver = 1;
        while (ver <= 6 && 12 + data.length * 8 > DATA_CW[ver] * 8) ver++;
        if (ver > 6) throw new IllegalArgumentException("text too long for a version 1-6 QR code");
        // bit stream: mode 0100, 8-bit length, bytes, terminator, padding
        int cap = DATA_CW[ver];
        byte[] cw = new byte[cap];
        int[] bit = {0};
        java.util.function.BiConsumer<Integer, Integer> put = (val, len) -> {
            for (int i = len - 1; i >= 0; i--, bit[0]++) if (((val >>> i) & 1) != 0) cw[bit[0] >>> 3] |= (byte) (0x80 >>> (bit[0] & 7));
        };
        put.accept(4, 4);
        put.accept(data.length, 8);
        for (byte b : data) put.accept(b & 0xFF, 8);
        put.accept(0, Math.min(4, cap * 8 - bit[0]));
        for (int i = (bit[0] + 7) / 8, p = 0; i < cap; i++, p++) cw[i] = (byte) (p % 2 == 0 ? 0xEC : 0x11);
        // blocks with Reed-Solomon error correction, interleaved
        int nb = BLOCKS[ver], per = cap / nb, ec = EC_CW[ver];
        byte[][] blocks = new byte[nb][], ecs = new byte[nb][];
        for (int b = 0; b < nb; b++) {
            blocks[b] = java.util.Arrays.copyOfRange(cw, b * per, (b + 1) * per);
            ecs[b] = reedSolomon(blocks[b], ec);
        }
        byte[] all = new byte[cap + nb * ec];
        int k = 0;
        for (int i = 0; i < per; i++) for (int b = 0; b < nb; b++) all[k++] = blocks[b][i];
        for (int i = 0; i < ec; i++) for (int b = 0; b < nb; b++) all[k++] = ecs[b][i];

        int size = 17 + 4 * ver;
        boolean[][] dark = new boolean[size][size], fixed = new boolean[size][size];
        for (int i = 0; i < size; i++) {
            set(dark, fixed, 6, i, i % 2 == 0);
            set(dark, fixed, i, 6, i % 2 == 0);
        }
        for (int[] f : new int[][] {{0, 0}, {size - 7, 0}, {0, size - 7}}) finder(dark, fixed, f[0], f[1]);
        if (ver >= 2) {
            int c = size - 7;
            for (int dy = -2; dy <= 2; dy++) for (int dx = -2; dx <= 2; dx++)
                set(dark, fixed, c + dx, c + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
        }
        format(dark, fixed, 0); // reserve the format areas (and the dark module) before placing data
        int i = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int vert = 0; vert < size; vert++)
                for (int j = 0; j < 2; j++) {
                    int x = right - j, y = ((right + 1) & 2) == 0 ? size - 1 - vert : vert;
                    if (!fixed[y][x] && i < all.length * 8) {
                        dark[y][x] = ((all[i >>> 3] >>> (7 - (i & 7))) & 1) != 0;
                        i++;
                    }
                }
        }
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) if (!fixed[y][x] && (x + y) % 2 == 0) dark[y][x] = !dark[y][x];
        // Only mask 0 is ever applied. The QR standard lets an encoder choose any of its eight
        // masks by a penalty score, so this code still scans, but its module pattern can differ
        // from another encoder's output for the same text.
        format(dark, fixed, 0);
        return dark;
    }

    static byte[] qrPng(String text) {
        boolean[][] m = qr(text);
        int scale = 8, quiet = 4, n = m.length, px = (n + 2 * quiet) * scale;
        BufferedImage img = new BufferedImage(px, px, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < px; y++)
            for (int x = 0; x < px; x++) {
                int mx = x / scale - quiet, my = y / scale - quiet;
                boolean d = mx >= 0 && my >= 0 && mx < n && my < n && m[my][mx];
                img.setRGB(x, y, d ? 0xFF000000 : 0xFFFFFFFF);
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void set(boolean[][] dark, boolean[][] fixed, int x, int y, boolean d) {
        dark[y][x] = d;
        fixed[y][x] = true;
    }

    private static void finder(boolean[][] dark, boolean[][] fixed, int x0, int y0) {
        for (int dy = -1; dy <= 7; dy++)
            for (int dx = -1; dx <= 7; dx++) {
                int x = x0 + dx, y = y0 + dy;
                if (x < 0 || y < 0 || x >= dark.length || y >= dark.length) continue;
                int d = Math.max(Math.abs(dx - 3), Math.abs(dy - 3));
                set(dark, fixed, x, y, d != 2 && d != 4);
            }
    }

    /** Format information for level M (bits 00) and the given mask, in both copies, plus the dark module. */
    private static void format(boolean[][] dark, boolean[][] fixed, int mask) {
        int data = mask, rem = data;
        for (int i = 0; i < 10; i++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        int bits = ((data << 10) | rem) ^ 0x5412, size = dark.length;
        for (int i = 0; i <= 5; i++) set(dark, fixed, 8, i, (bits >>> i & 1) != 0);
        set(dark, fixed, 8, 7, (bits >>> 6 & 1) != 0);
        set(dark, fixed, 8, 8, (bits >>> 7 & 1) != 0);
        set(dark, fixed, 7, 8, (bits >>> 8 & 1) != 0);
        for (int i = 9; i < 15; i++) set(dark, fixed, 14 - i, 8, (bits >>> i & 1) != 0);
        for (int i = 0; i < 8; i++) set(dark, fixed, size - 1 - i, 8, (bits >>> i & 1) != 0);
        for (int i = 8; i < 15; i++) set(dark, fixed, 8, size - 15 + i, (bits >>> i & 1) != 0);
        set(dark, fixed, 8, size - 8, true);
    }

    /** Reed-Solomon remainder over GF(256) with polynomial 0x11D. */
    private static byte[] reedSolomon(byte[] data, int degree) {
        int[] gen = new int[degree];
        gen[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                gen[j] = gfMul(gen[j], root);
                if (j + 1 < degree) gen[j] ^= gen[j + 1];
            }
            root = gfMul(root, 2);
        }
        int[] res = new int[degree];
        for (byte b : data) {
            int factor = (b & 0xFF) ^ res[0];
            System.arraycopy(res, 1, res, 0, degree - 1);
            res[degree - 1] = 0;
            for (int j = 0; j < degree; j++) res[j] ^= gfMul(gen[j], factor);
        }
        byte[] out = new byte[degree];
        for (int i = 0; i < degree; i++) out[i] = (byte) res[i];
        return out;
    }

    private static int gfMul(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }
}
