import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step of the android-libs module (run with `java ExplodeAars.java aarsDir classesDir resDir`).
 * Maven cannot put an .aar on a classpath, so each library's classes.jar and libs/*.jar are exploded into
 * this module's classes, and each library's res/, AndroidManifest.xml and R.txt are kept under resDir/NAME/
 * for Debian's aapt (v1), with the few aapt2-era forms that aapt v1 refuses rewritten.
 */
public class ExplodeAars {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), resOut = Paths.get(args[2]);
        Files.createDirectories(classes);
        try (DirectoryStream<Path> list = Files.newDirectoryStream(aars, "*.aar")) {
            for (Path aar : list) {
                // For example, "core-1.0.aar" gives the folder name "core-1.0".
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path libDir = resOut.resolve(name);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    Map<String, String> macros = new HashMap<>();
                    // The whole archive is scanned before anything is written, so a macro defined
                    // in any values file is known when any res XML is rewritten. The "res/values"
                    // prefix also matches qualified folders such as values-fr, and a repeated
                    // macro name keeps its last body.
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) {
                            Matcher m = MACRO.matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                            while (m.find()) macros.put(m.group(1), m.group(2));
                        }
                    }
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            // The nested jar is read straight from the archive stream, without
                            // being written out first.
                            unjar(zip.getInputStream(e), classes);
                        } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                            // The second path part is the folder, so "res/layout-v31/a.xml" gives
                            // "layout-v31", and that file is skipped.
                            if (n.startsWith("res/") && skipFolder(n.split("/")[1])) continue;
                            Path out = libDir.resolve(n);
                            Files.createDirectories(out.getParent());
                            byte[] data = zip.getInputStream(e).readAllBytes();
                            // Only XML under res/ is rewritten; every other kept file is copied
                            // byte for byte.
                            if (n.startsWith("res/") && n.endsWith(".xml")) data = rewrite(new String(data, StandardCharsets.UTF_8), macros).getBytes(StandardCharsets.UTF_8);
                            Files.write(out, data);
                        }
                    }
                }
            }
        }
    }

    /** aapt v1 (framework API 29) knows no resource qualifier of API 30 and above. */
    static boolean skipFolder(String folder) {
        // Only the first -vNN in the name counts. "values-v30" is skipped, while "values-v29" and
        // "drawable-v21" are kept.
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static void unjar(InputStream in, Path dest) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||. So directories are skipped, and so are META-INF entries,
            // except those under META-INF/services/ and .kotlin_module files.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
            Path out = dest.resolve(n);
            Files.createDirectories(out.getParent());
            // Copies the current entry to its end. With REPLACE_EXISTING, a path seen again in a
            // later jar or archive overwrites the earlier file.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Group 1 is the macro name and group 2 its body, which may contain no tag.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    /** Rewrites aapt2-era forms into ones aapt v1 reads. */
    static String rewrite(String s, Map<String, String> macros) {
        // Definitions are removed first. Then each @macro/NAME reference is replaced by its body
        // text from any values file of the archive.
        s = MACRO.matcher(s).replaceAll("");
        for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
        // Both the self-closing and the empty form of an id become an id item.
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // Drops format from a redeclared android: attribute, whether format comes after the name
        // or before it.
        s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        s = s.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
        // "@id/x" becomes "@+id/x", so that a reference also declares the id.
        s = s.replaceAll("\"@id/", "\"@+id/");
        // "<dimen name=\"w\">50%</dimen>" becomes a fraction item. On the next line, a bare number
        // such as "0.5" becomes a float item, while values with units match neither rule.
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
        s = s.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"float\">$2</item>");
        return s;
    }
}
