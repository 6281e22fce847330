// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognition (the text recognizer client
// factory). The client it returns implements the in-tree copy of ML Kit's TextRecognizer
// (barcode.Analyzer) and gives the in-tree copy of its result type (barcode.ElementList: text
// blocks, lines and elements with their boxes). The recognition itself is handed on to Debian's
// tesseract-ocr (/usr/bin/tesseract, Japanese data "jpn"), run as a process on a temporary PNG of
// the bitmap; its TSV output becomes the blocks, lines and elements.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import barcode.Analyzer;
import barcode.ElementList;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TextRecognition {
    /** The tesseract binary; the system property ocr.tesseract overrides it. */
    static final String TESSERACT = System.getProperty("ocr.tesseract", "/usr/bin/tesseract");

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TextRecognition");
        t.setDaemon(true);
        return t;
    });

    private TextRecognition() {
    }

    public static Analyzer getClient(TextRecognizerOptionsInterface options) {
        // ML Kit's language code 4 is Japanese; anything else is read as Latin text.
        return new TesseractRecognizer(options.getLanguageCode() == 4 ? "jpn" : "eng");
    }

    private static final class TesseractRecognizer implements Analyzer {
        private final String language;

        TesseractRecognizer(String language) {
            this.language = language;
        }

        @Override
        public Task<ElementList> analyze(InputImage image) {
            TaskCompletionSource<ElementList> source = new TaskCompletionSource<>();
            Bitmap bitmap = image.getBitmapInternal();
            if (image.getRotationDegrees() != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(image.getRotationDegrees());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // The bitmap is encoded here, before the caller can recycle or change it.
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            // Like ML Kit, the task finishes on the main thread, so its listeners run there.
            Handler main = new Handler(Looper.getMainLooper());
            EXECUTOR.execute(() -> {
                try {
                    ElementList result = recognize(png.toByteArray());
                    main.post(() -> source.setResult(result));
                } catch (Exception e) {
                    main.post(() -> source.setException(e));
                }
            });
            return source.getTask();
        }

        private ElementList recognize(byte[] png) throws IOException, InterruptedException {
            File file = File.createTempFile("ocr", ".png");
            try {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(png);
                }
                ProcessBuilder builder = new ProcessBuilder(TESSERACT, file.getPath(), "stdout", "-l", language, "tsv")
                        .redirectError(ProcessBuilder.Redirect.DISCARD);
                // One OpenMP thread: several threads make tesseract many times slower on a busy machine.
                builder.environment().put("OMP_THREAD_LIMIT", "1");
                Process process = builder.start();
                String tsv;
                try (InputStream in = process.getInputStream()) {
                    tsv = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                int exit = process.waitFor();
                if (exit != 0) {
                    throw new IOException("tesseract exited with " + exit);
                }
                return parseTsv(tsv);
            } finally {
                file.delete();
            }
        }

        /**
         * TSV columns: level page block par line word left top width height conf text. Level 2 is
         * a block, 4 a line and 5 a word; blocks and lines take their text from their words.
         */
        private ElementList parseTsv(String tsv) {
            String lang = language.equals("jpn") ? "ja" : "und";
            Map<String, Rect> blockBoxes = new LinkedHashMap<>();
            Map<String, Map<String, Rect>> lineBoxes = new LinkedHashMap<>();
            Map<String, List<ElementList.BasicElement>> words = new LinkedHashMap<>();
            for (String row : tsv.split("\n")) {
                String[] f = row.split("\t", -1);
                if (f.length < 12 || !f[0].matches("\\d+")) {
                    continue;
                }
                int level = Integer.parseInt(f[0]);
                String block = f[1] + "." + f[2];
                String line = block + "." + f[3] + "." + f[4];
                int left = Integer.parseInt(f[6]);
                int top = Integer.parseInt(f[7]);
                Rect box = new Rect(left, top, left + Integer.parseInt(f[8]), top + Integer.parseInt(f[9]));
                if (level == 2) {
                    blockBoxes.put(block, box);
                    lineBoxes.put(block, new LinkedHashMap<>());
                } else if (level == 4 && lineBoxes.containsKey(block)) {
                    lineBoxes.get(block).put(line, box);
                    words.put(line, new ArrayList<>());
                } else if (level == 5 && words.containsKey(line) && !f[11].trim().isEmpty()) {
                    words.get(line).add(new ElementList.BasicElement(f[11].trim(), box, corners(box), lang, null));
                }
            }
            List<ElementList.Element> blocks = new ArrayList<>();
            StringBuilder all = new StringBuilder();
            for (Map.Entry<String, Rect> block : blockBoxes.entrySet()) {
                List<ElementList.ListElement> lines = new ArrayList<>();
                StringBuilder blockText = new StringBuilder();
                for (Map.Entry<String, Rect> line : lineBoxes.get(block.getKey()).entrySet()) {
                    List<ElementList.BasicElement> elements = words.get(line.getKey());
                    if (elements.isEmpty()) {
                        continue;
                    }
                    StringBuilder lineText = new StringBuilder();
                    for (ElementList.BasicElement element : elements) {
                        if (lineText.length() > 0) {
                            lineText.append(' ');
                        }
                        lineText.append(element.displayValue);
                    }
                    lines.add(new ElementList.ListElement(lineText.toString(), line.getValue(),
                            corners(line.getValue()), lang, null, elements));
                    if (blockText.length() > 0) {
                        blockText.append('\n');
                    }
                    blockText.append(lineText);
                }
                if (lines.isEmpty()) {
                    continue;
                }
                blocks.add(new ElementList.ComplexElement(blockText.toString(), block.getValue(),
                        corners(block.getValue()), lang, null, lines));
                if (all.length() > 0) {
                    all.append('\n');
                }
                all.append(blockText);
            }
            return new ElementList(all.toString(), blocks);
        }

        private static List<Point> corners(Rect r) {
            return Arrays.asList(new Point(r.left, r.top), new Point(r.right, r.top),
                    new Point(r.right, r.bottom), new Point(r.left, r.bottom));
        }

        @Override
        public void close() {
        }
    }
}
