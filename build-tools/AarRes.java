// Build step: puts every AAR's classes on the class path (unzipped into target/classes), rewrites each
// AAR's resources into what Debian's aapt 1 parses, and runs one aapt call that makes R and the
// resource table target/resources.ap_ from the app's res and the libraries' res.
// Usage: java AarRes.java <aars dir> <classes dir> <work dir> <manifest> <app res> <R out> <apk out> <framework apk>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarRes {
    /**
     * Each AAR is handled in one pass. Its jars are unpacked into the classes dir, its manifest
     * package is collected, and its res files are copied to work/<name>/res with XML rewritten.
     * Then one aapt run gets every res dir and package, and a non-zero exit throws.
     */
    public static void main(String[] args) throws Exception {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), work = Paths.get(args[2]);
        List<String> packages = new ArrayList<>();
        // The app's res dir goes first. The libraries' dirs follow in sorted AAR order, and
        // --auto-add-overlay lets later dirs add resources the earlier ones lack.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", args[3], "-I", args[7], "-J", args[5], "-F", args[6], "-S", args[4]));
        Files.createDirectories(classes);
        Files.createDirectories(Paths.get(args[5]));
        List<Path> list;
        // Sorting keeps the -S order the same from run to run. It also decides which class file
        // survives when two AARs hold the same entry: the later one overwrites.
        try (Stream<Path> s = Files.list(aars)) { list = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : list) {
            // For example, core.aar gets the work dir core.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = work.resolve(name).resolve("res");
            // The old extracted tree is removed first, so resources dropped from an AAR don't
            // linger in the dir aapt reads.
            deleteTree(work.resolve(name));
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.equals("AndroidManifest.xml")) {
                        // The package is found by a regex on the text. A manifest it doesn't match
                        // adds no extra package.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(e)));
                        if (m.find()) packages.add(m.group(1));
                    } else if (n.startsWith("res/")) {
                        Path out = work.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] bytes = zip.getInputStream(e).readAllBytes();
                        // Only XML is rewritten; other resources are copied byte for byte.
                        if (n.endsWith(".xml")) bytes = rewrite(n, new String(bytes, "UTF-8")).getBytes("UTF-8");
                        Files.write(out, bytes);
                    }
                }
            }
            // The res dir exists only if some res/ entry was written, so an AAR without resources
            // adds no -S.
            if (Files.isDirectory(res)) { command.add("-S"); command.add(res.toString()); }
        }
        packages.remove("io.lightray.photone");
        command.add("--extra-packages");
        // The LinkedHashSet drops duplicates and keeps first-seen order, so [a, b, a] is joined as
        // "a:b".
        command.add(String.join(":", new LinkedHashSet<>(packages)));
        Process p = new ProcessBuilder(command).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    }

    // What aapt 1 can't parse in resources made for aapt 2.
    static String rewrite(String path, String xml) {
        // Outside res/values, each "@id/ reference becomes "@+id/, so aapt 1 defines the id where
        // it is used.
        if (!path.startsWith("res/values")) return xml.replace("\"@id/", "\"@+id/");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        Map<String, String> macros = new HashMap<>();
        // Macros are collected, then their elements are removed. Each @macro/name followed by < or
        // " becomes the trimmed body: a macro m with body " 4dp " turns >@macro/m< into >4dp<.
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(xml);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        for (Map.Entry<String, String> e : macros.entrySet()) xml = xml.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
        // The format attribute is removed from attrs named android:, whether it comes after the
        // name or before it.
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        xml = xml.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
        // A dimen ending in %, such as 50%, becomes an item of type dimen with format fraction.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        return xml;
    }

    /**
     * Writes each entry except directories and META-INF files (.kotlin_module kept) under dir at
     * its own path, replacing any existing file.
     */
    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module"))) continue;
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String read(InputStream in) throws IOException { return new String(in.readAllBytes(), "UTF-8"); }

    /**
     * Deletes paths in reverse sorted order, so children go before their directory. A missing path
     * does nothing.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
    }
}
