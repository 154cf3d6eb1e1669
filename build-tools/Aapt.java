/*
 * Packages resources with the aapt command-line tool and writes the matching R sources and a test
 * config. It runs aapt twice. The first run builds a one-attribute package named android. The
 * second run builds the app's res/ with every library res/ overlaid on top, against the framework
 * apk and that first package. The second run writes resources.ap_, the app's R sources and a
 * merged R.txt. Each library that has its own R.txt then gets an R.java holding only the names it
 * lists, with the ids from the merged R.txt. Last, a properties file records the manifest, the
 * resource apk and the app package.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Build step of the app module: `java Aapt.java manifest appRes libRes outDir testConfigDir`.
 * Compiles the app's res/ and every library's res/ (kept by ExplodeAars) with Debian's aapt (v1) into
 * outDir/resources.ap_, writes the app's R from aapt and each library's R class from its R.txt names with
 * the ids aapt gave them, and writes com/android/tools/test_config.properties, which Robolectric reads.
 */
public class Aapt {
    /**
     * Fixed location of the framework resources; every aapt run here passes it with -I so that
     * android: references resolve.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // Arguments are read by position, and too few fail on the array index. The paths are made
        // absolute because they go into aapt commands and into the properties file.
        Path manifest = Paths.get(args[0]).toAbsolutePath(), appRes = Paths.get(args[1]).toAbsolutePath();
        Path libRes = Paths.get(args[2]).toAbsolutePath(), out = Paths.get(args[3]).toAbsolutePath();
        Path testConfig = Paths.get(args[4]).toAbsolutePath();
        // gen receives the app's R from -J and every library R written by writeR; symbols receives
        // aapt's merged R.txt.
        Path gen = out.resolve("r"), symbols = out.resolve("symbols");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);

        // framework-res of API 29 lacks android:lStar (API 31), which androidx.core's colour lists use:
        // a tiny extra "android" package declares it at its real id.
        Path lstar = out.resolve("lstar");
        Files.createDirectories(lstar.resolve("res/values"));
        Files.writeString(lstar.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>");
        Files.writeString(lstar.resolve("res/values/attrs.xml"), "<resources><attr name=\"lStar\" format=\"float\"/>"
                + "<public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/></resources>");
        // This run has to finish first, because the main package run names lstar.apk with -I.
        run("aapt", "package", "-f", "-x", "-M", lstar.resolve("AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-S", lstar.resolve("res").toString(), "-F", lstar.resolve("lstar.apk").toString());

        List<Path> libs;
        try (Stream<Path> s = Files.list(libRes)) {
            // Only subfolders that hold a res/ count as libraries. Sorting keeps the -S order and
            // the order in which library R classes are made the same on every run.
            libs = s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().collect(Collectors.toList());
        }
        // -m makes package folders under the -J output; --auto-add-overlay lets the library
        // folders add resources that the app's res/ lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-I", lstar.resolve("lstar.apk").toString(),
                "-S", appRes.toString()));
        for (Path lib : libs) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", out.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        run(cmd.toArray(new String[0]));

        // ids aapt gave: "int type name 0x7f..." and "int[] styleable name { ... }"
        Map<String, String> ids = new HashMap<>();
        // For example, "int string title 0x7f0a0001" becomes the key "string/title" with the value
        // "int|0x7f0a0001". With the limit of 4, a styleable line keeps its whole "{ ... }" list
        // in the last field. Shorter lines are skipped, and for a repeated key the last line wins.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + "/" + f[2], f[0] + "|" + f[3]);
        }
        String appPackage = packageOf(manifest);
        // Seeding with the app package stops a library that shares it from overwriting the R that
        // aapt wrote. Because add returns false on repeats, the first library in sorted order
        // wins.
        Set<String> done = new HashSet<>(Set.of(appPackage));
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt"), libManifest = lib.resolve("AndroidManifest.xml");
            // A library without both R.txt and a manifest gets no R class of its own.
            if (!Files.exists(rtxt) || !Files.exists(libManifest)) continue;
            String pkg = packageOf(libManifest);
            if (!done.add(pkg)) continue;
            writeR(gen, pkg, Files.readAllLines(rtxt), ids);
        }
        Path cfg = testConfig.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Each value is an absolute path or the package name, one key per line.
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + out.resolve("resources.ap_")
                + "\nandroid_custom_package=" + appPackage + "\n");
    }

    static String packageOf(Path manifest) throws IOException {
        // Takes the first package="..." text anywhere in the file, without parsing the XML.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    static void writeR(Path gen, String pkg, List<String> names, Map<String, String> ids) throws IOException {
        // TreeMap orders the nested classes by type name, so the output is the same from run to
        // run.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : names) {
            String[] f = line.split(" ", 4);
            // Only the type and name of the library's line are used. Its own value is replaced by
            // the one from the merged R.txt, and names aapt did not produce are dropped.
            if (f.length < 3) continue;
            String id = ids.get(f[1] + "/" + f[2]);
            if (id == null) continue;
            String[] tv = id.split("\\|", 2);
            // An array value such as "{ 0x1, 0x2 }" has its braces stripped, is trimmed and is
            // wrapped again as "{ 0x1, 0x2 }". Fields are emitted as public static without final.
            String value = tv[0].equals("int[]") ? "{ " + tv[1].replaceAll("[{}]", "").trim() + " }" : tv[1];
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(tv[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        // The package's dots become folders, so a.b becomes gen/a/b/R.java; an existing file is
        // overwritten.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src, StandardCharsets.UTF_8);
    }

    static void run(String... cmd) throws Exception {
        // Merging stderr into stdout means one read drains both streams. Reading to the end before
        // waitFor keeps the child from blocking on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The tool's output is printed only when it exits non-zero.
        if (p.waitFor() != 0) {
            System.err.println(output);
            throw new IOException("aapt failed: exit " + p.exitValue());
        }
    }
}
