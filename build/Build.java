// The build's one helper, run by the pom in generate-sources with the JDK alone. It does what the Android Gradle
// plugin would: copies the sources that are in the build, unpacks the AARs, compiles the resources with Debian's
// aapt1 into one resource apk that Robolectric loads, and writes the R classes that the first commit lacks.
// The committed R.java files keep their ids: public.xml pins them, and since aapt1 wants attr at type 0x01 while
// they hold attr at 0x04, the two type ids of package 0x7f are swapped in the linked apk afterwards.
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every path below hangs off the working directory, so the pom has to run this from the project
 * root; everything generated lands under target, and the committed sources under src/main/java are
 * only ever read.
 */
public class Build {
    static final Path BASE = Paths.get("").toAbsolutePath();
    static final Path TARGET = BASE.resolve("target");
    static final Path SRC = BASE.resolve("src/main/java");
    static final String APP_PACKAGE = "com.telrator.community.store";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * ATTR is the attr type id aapt1 assigns in package 0x7f, and COMMITTED_ATTR is the one the
     * committed R.java files use. swap exchanges exactly these two, so 0x7f040012 becomes
     * 0x7f010012 and back again.
     */
    static final int ATTR = 0x01, COMMITTED_ATTR = 0x04;

    /**
     * The steps run in a fixed order. Sources are copied first because writeRClasses later scans
     * target/app-src for R references. The AAR list and the committed ids must exist before
     * public.xml is written, and public.xml must exist before aapt runs.
     */
    public static void main(String[] args) throws Exception {
        Set<String> excludes = new HashSet<>();
        // The third argument lists paths to leave out, relative to src/main/java and separated by
        // whitespace or commas. Empty pieces from leading separators are dropped, and an entry
        // ending in / covers a whole directory.
        for (String e : (args.length > 2 ? args[2] : "").split("[\\s,]+")) if (!e.isBlank()) excludes.add(e.trim());
        copySources(excludes);
        // A fourth argument names the parcelize compiler plugin jar; without it, no rewritten
        // plugin is produced.
        if (args.length > 3) relocateCompilerPlugin(Paths.get(args[3]), TARGET.resolve("plugins/kotlin-parcelize-compiler.jar"));
        List<Aar> aars = unpackAars();
        Map<String, Map<String, Long>> committed = committedIds();
        Path genRes = TARGET.resolve("aapt/values-res");
        List<Path> resDirs = new ArrayList<>();
        // The generated values directory goes first in the -S list, then the app's own resources,
        // then the stubs, then the AARs. aapt1 gives the earlier directory precedence when two
        // define the same resource.
        resDirs.add(genRes);
        if (Files.isDirectory(BASE.resolve("src/main/res"))) resDirs.add(BASE.resolve("src/main/res"));
        if (Files.isDirectory(BASE.resolve("stubs/res"))) resDirs.add(BASE.resolve("stubs/res"));
        // The comparator sorts on a boolean, with false before true, so AARs named material-… move
        // ahead of the rest. The stable sort keeps the others in their unpacked order, e.g.
        // [appcompat-x, material-y] becomes [material-y, appcompat-x].
        aars.stream().filter(a -> a.res != null).sorted(Comparator.comparing(a -> !a.name.startsWith("material-")))
                .forEach(a -> resDirs.add(a.res));
        // The generated directory itself is left out of the scan, since writePublicXml deletes and
        // rewrites it.
        writePublicXml(genRes, committed, resDirs.subList(1, resDirs.size()));
        Path apk = TARGET.resolve("aapt/resources.ap_");
        Path gen = TARGET.resolve("aapt/gen");
        // gen is cleared so R.java and R.txt files from an earlier run cannot linger beside the
        // new ones.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m with -J writes R.java into package folders under gen, and --output-text-symbols puts
        // R.txt there, which writeRClasses reads. -I links against the framework apk so android:
        // references resolve, and -f overwrites the previous apk.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", BASE.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK, "-F", apk.toString(),
                "-m", "-J", gen.toString(), "--output-text-symbols", gen.toString()));
        if (Files.isDirectory(BASE.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(BASE.resolve("src/main/assets").toString());
        }
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes straight to the build log, and any nonzero exit stops the build
        // before the apk is patched.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        swapApk(apk);
        writeRClasses(gen.resolve("R.txt"), aars, committed);
        // Robolectric looks for this resource on the test classpath to find the manifest, the
        // resource apk and the R package. It is rewritten on every run.
        Path config = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + BASE.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n" + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---- sources ----

    static void copySources(Set<String> excludes) throws IOException {
        // The copy target is wiped first, so a file excluded or deleted since the last run does
        // not survive, and Files.copy needs no replace option.
        Path out = TARGET.resolve("app-src");
        deleteTree(out);
        try (Stream<Path> files = Files.walk(SRC)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Backslashes become slashes so that exclude entries written with / also match on
                // Windows paths.
                String rel = SRC.relativize(f).toString().replace('\\', '/');
                // An entry matches the exact relative path or, if it ends in /, every file below
                // that directory. For example, "a/b" excludes only the file a/b, while "a/"
                // excludes a/b and a/c/d.
                if (excludes.stream().anyMatch(e -> rel.equals(e) || e.endsWith("/") && rel.startsWith(e))) continue;
                Path to = out.resolve(rel);
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
            }
        }
    }

    // ---- the parcelize compiler plugin ----

    /**
     * The parcelize plugin is built for kotlin-compiler-embeddable, whose IntelliJ classes are
     * relocated under org/jetbrains/kotlin/; kotlin-maven-plugin runs the plain compiler. Points the
     * plugin's class references and service files back at com/intellij.
     */
    static void relocateCompilerPlugin(Path jar, Path out) throws IOException {
        // The rewritten jar is reused as long as it is newer than the input jar.
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(jar)) > 0) return;
        Files.createDirectories(out.getParent());
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
             ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(out))) {
            // Directory entries are dropped. Each file is written as a fresh ZipEntry, so size and
            // CRC are computed again for the possibly changed bytes.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                byte[] data = in.readAllBytes();
                // Class files get their constant pool rewritten. Service files list implementation
                // class names in dotted form, so they only need the dotted replacement.
                if (e.getName().endsWith(".class")) data = relocateClass(data);
                else if (e.getName().startsWith("META-INF/services/"))
                    data = new String(data, StandardCharsets.UTF_8).replace("org.jetbrains.kotlin.com.intellij", "com.intellij").getBytes(StandardCharsets.UTF_8);
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
                zip.closeEntry();
            }
        }
    }

    /**
     * Walks the class file's constant pool, rewriting only UTF-8 constants, and copies everything
     * after the pool byte for byte. This holds because the pool keeps its entry count and order,
     * so every index used by fields, methods and attributes still names the same constant.
     * writeUTF writes a fresh length prefix, so shorter strings are fine.
     */
    static byte[] relocateClass(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the magic number, then minor and major version, as two ints.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices start at 1, so a count of n means n - 1 slots.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is a UTF-8 constant. Both forms are replaced: the slash form used in class
                // names and descriptors, and the dotted form used in strings. For example,
                // Lorg/jetbrains/kotlin/com/intellij/psi/PsiElement; becomes
                // Lcom/intellij/psi/PsiElement;.
                case 1:
                    out.writeUTF(in.readUTF().replace("org/jetbrains/kotlin/com/intellij", "com/intellij")
                            .replace("org.jetbrains.kotlin.com.intellij", "com.intellij"));
                    break;
                // Long and double constants occupy two pool slots, so i skips the following index.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // These tags carry four bytes each: int, float, the field, method and interface
                // method references, name-and-type, and the two dynamic kinds.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // A method handle holds a one-byte kind and a two-byte index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // Class, string, method type, module and package constants each hold one two-byte
                // index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // An unknown tag has no known length, so nothing after it could be located; the
                // rewrite stops with an IOException.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    // ---- AARs ----

    static class Aar {
        /**
         * name is the file name without .aar. pkg comes from the AAR's manifest and stays null if
         * no package attribute is found. res and rTxt stay null when the AAR has no resource files
         * or no R.txt.
         */
        String name, pkg;
        Path dir, res, rTxt;
    }

    /**
     * Main AARs are handled before test ones. Classes from both go into the matching output
     * directory, but only main AARs are returned, so only their resources and R.txt files reach
     * aapt and the R classes.
     */
    static List<Aar> unpackAars() throws IOException {
        List<Aar> all = new ArrayList<>();
        Set<String> mainNames = new HashSet<>();
        for (String scope : List.of("main", "test")) {
            Path from = TARGET.resolve("aar/" + scope);
            if (!Files.isDirectory(from)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.list(from)) {
                // Sorting makes the unpack order, and with it the resource and R class order later
                // on, the same on each run.
                files = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path f : files) {
                String name = f.getFileName().toString().replaceAll("\\.aar$", "");
                // A test AAR with the same name as a main one was already unpacked into the same
                // aar-x directory, so it is skipped.
                if (scope.equals("test") && mainNames.contains(name)) continue;
                if (scope.equals("main")) mainNames.add(name);
                Aar aar = new Aar();
                aar.name = name;
                aar.dir = TARGET.resolve("aar-x/" + name);
                Path classes = TARGET.resolve(scope.equals("main") ? "classes" : "test-classes");
                // The .done marker is written last, so an unpack that broke off midway is redone
                // in full next time. Once the marker exists, the jars are not copied again either.
                Path stamp = aar.dir.resolve(".done");
                if (!Files.exists(stamp)) {
                    deleteTree(aar.dir);
                    unzip(f, aar.dir);
                    List<Path> jars = new ArrayList<>();
                    if (Files.exists(aar.dir.resolve("classes.jar"))) jars.add(aar.dir.resolve("classes.jar"));
                    if (Files.isDirectory(aar.dir.resolve("libs")))
                        try (Stream<Path> s = Files.list(aar.dir.resolve("libs"))) {
                            s.filter(j -> j.toString().endsWith(".jar")).forEach(jars::add);
                        }
                    // Classes from classes.jar and every jar under libs are merged straight into
                    // target/classes or target/test-classes.
                    for (Path jar : jars) unpackClasses(jar, classes, name);
                    if (Files.isDirectory(aar.dir.resolve("res"))) fixLibraryRes(aar.dir.resolve("res"));
                    Files.writeString(stamp, "");
                }
                if (scope.equals("main")) {
                    Path res = aar.dir.resolve("res");
                    // res counts only when it holds at least one regular file.
                    if (Files.isDirectory(res) && hasFiles(res)) aar.res = res;
                    if (Files.exists(aar.dir.resolve("R.txt"))) aar.rTxt = aar.dir.resolve("R.txt");
                    // find takes the first package="…" in the manifest text.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(Files.readString(aar.dir.resolve("AndroidManifest.xml")));
                    if (m.find()) aar.pkg = m.group(1);
                    all.add(aar);
                }
            }
        }
        return all;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose normalized path leaves the target directory are skipped, as are
                // directory entries; parent folders are created as needed.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unpackClasses(Path jar, Path to, String aarName) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Module descriptors, multi-release copies, signature files and the jar manifest
                // are left out. All jars share one output directory, so these files would
                // otherwise overwrite each other.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
                        || n.matches("META-INF/.*\\.(SF|RSA|DSA|EC)") || n.equals("META-INF/MANIFEST.MF")) continue;
                // Each Kotlin module file is renamed after its AAR, e.g.
                // META-INF/core.kotlin_module from foo-1.0.aar becomes
                // META-INF/foo-1.0.kotlin_module, so AARs keep separate copies. Jars inside one
                // AAR still share that name, and the last one copied wins.
                if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) n = "META-INF/" + aarName + ".kotlin_module";
                Path out = to.resolve(n).normalize();
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites the three aapt2-only spellings that aapt1 refuses, in the unpacked copy only. */
    static void fixLibraryRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            // The folder name decides the rewrite: values, values-v21 and similar folders hold
            // value XML, while every other folder holds layouts and other files.
            String dir = f.getParent().getFileName().toString();
            String text = Files.readString(f), fixed = text;
            if (dir.startsWith("values")) {
                // For example, <id name="title"/> becomes <item type="id" name="title"/>.
                fixed = fixed.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Drops the format from a redeclared framework attr, whether it comes after or
                // before the name. For example, <attr name="android:textSize" format="dimension"/>
                // becomes <attr name="android:textSize"/>.
                fixed = fixed.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            } else {
                // Outside values, every "@id/ reference becomes "@+id/, which declares the id if
                // nothing else does.
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            // A file is only written back when a rewrite changed it.
            if (!fixed.equals(text)) Files.writeString(f, fixed);
        }
    }

    // ---- ids of the committed R.java files ----

    static Map<String, Map<String, Long>> committedIds() throws IOException {
        // Maps each R inner class name, such as string or attr, to its field names and their ids,
        // stored as unsigned 32-bit values in longs. TreeMaps keep both levels sorted, so
        // public.xml comes out identical each run. When two R.java files give one name, the file
        // read later wins.
        Map<String, Map<String, Long>> ids = new TreeMap<>();
        List<Path> rs;
        try (Stream<Path> s = Files.walk(SRC)) {
            rs = s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList());
        }
        // Parsing is line by line, so a field must sit on one line. Any class line sets the
        // current type, except for the outer class R.
        Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{"), field = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(-?\\d+|0x[0-9a-fA-F]+)\\s*;");
        Pattern array = Pattern.compile("int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}");
        for (Path r : rs) {
            String type = null;
            Map<String, String[]> arrays = new HashMap<>();
            Map<String, Integer> indices = new HashMap<>();
            for (String line : Files.readAllLines(r)) {
                Matcher c = cls.matcher(line);
                if (c.find() && !c.group(1).equals("R")) type = c.group(1);
                Matcher f = field.matcher(line);
                Matcher arr = array.matcher(line);
                // Within styleable, int[] lines are attr id arrays and int lines are indices into
                // them. For example, Foo = { 2130968577, 16842901 } with Foo_bar = 0 yields attr
                // bar = 2130968577, which is 0x7f040001. Array entries written in hex are not
                // picked up this way.
                if ("styleable".equals(type) && arr.find()) arrays.put(arr.group(1), arr.group(2).split("\\s*,\\s*"));
                else if ("styleable".equals(type) && f.find()) indices.put(f.group(1), Integer.parseInt(f.group(2)));
                // find(0) resets the matcher and searches the line from its start.
                if (type != null && !type.equals("styleable") && f.find(0)) {
                    String v = f.group(2);
                    // Decimal ids may be negative in R.java, and masking gives the unsigned value:
                    // -1 becomes 0xffffffff, while 0x7f040001 parses as it stands.
                    long id = v.startsWith("0x") ? Long.parseLong(v.substring(2), 16) : Long.parseLong(v) & 0xffffffffL;
                    ids.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), id);
                }
            }
            // A styleable names its attrs by index; some of them are missing from R.attr.
            for (Map.Entry<String, Integer> i : indices.entrySet())
                for (Map.Entry<String, String[]> a : arrays.entrySet())
                    if (i.getKey().startsWith(a.getKey() + "_") && a.getValue()[i.getValue()].trim().matches("\\d+"))
                        ids.computeIfAbsent("attr", k -> new TreeMap<>()).put(i.getKey().substring(a.getKey().length() + 1),
                                Long.parseLong(a.getValue()[i.getValue()].trim()));
        }
        return ids;
    }

    /**
     * Collects, by type, every resource name the given directories define. In values folders the
     * tag gives the type: item uses its type attribute, and every -array tag counts as array. In
     * other folders the type is the folder name before the first dash and the name is the file
     * name up to its first dot, so drawable-hdpi/ic_back.9.png gives drawable ic_back.
     */
    static Map<String, Set<String>> definedResources(List<Path> resDirs) throws IOException {
        Map<String, Set<String>> defined = new HashMap<>();
        Pattern values = Pattern.compile("<(string|color|dimen|style|attr|declare-styleable|integer|bool|array|string-array|integer-array|drawable|plurals|fraction|item)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\""), typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        for (Path res : resDirs) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(res)) {
                files = s.filter(Files::isRegularFile).collect(Collectors.toList());
            }
            for (Path f : files) {
                String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0];
                if (type.equals("values")) {
                    Matcher m = values.matcher(Files.readString(f));
                    while (m.find()) {
                        Matcher n = nameAttr.matcher(m.group(2));
                        if (!n.find()) continue;
                        String t = m.group(1);
                        if (t.equals("item")) {
                            Matcher tt = typeAttr.matcher(m.group(2));
                            if (!tt.find()) continue;
                            t = tt.group(1);
                        }
                        if (t.endsWith("-array")) t = "array";
                        // Redeclared framework attrs are not app attrs, so they get no entry.
                        if (t.equals("attr") && n.group(1).startsWith("android:")) continue;
                        defined.computeIfAbsent(t, k -> new HashSet<>()).add(n.group(1));
                    }
                } else {
                    defined.computeIfAbsent(type, k -> new HashSet<>()).add(f.getFileName().toString().replaceAll("\\..*$", ""));
                }
            }
        }
        return defined;
    }

    /**
     * Writes two files. ids.xml declares every committed id. public.xml pins each committed
     * resource that some directory defines, matched through its R field name, so a style Theme.App
     * is found via Theme_App. Committed names without a definition get no public entry.
     */
    static void writePublicXml(Path out, Map<String, Map<String, Long>> committed, List<Path> resDirs) throws IOException {
        Map<String, Set<String>> defined = definedResources(resDirs);
        StringBuilder ids = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        for (String name : committed.getOrDefault("id", Map.of()).keySet())
            ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
        // Ids just declared in ids.xml now count as defined, so each of them gets a public entry
        // too.
        defined.computeIfAbsent("id", k -> new HashSet<>()).addAll(committed.getOrDefault("id", Map.of()).keySet());
        for (Map.Entry<String, Map<String, Long>> type : committed.entrySet()) {
            Set<String> names = defined.getOrDefault(type.getKey(), Set.of());
            Map<String, String> byField = new HashMap<>();
            for (String n : names) byField.put(n.replace('.', '_'), n);
            for (Map.Entry<String, Long> e : type.getValue().entrySet()) {
                String name = byField.get(e.getKey());
                if (name == null) continue;
                long id = e.getValue();
                // attr ids are moved to the type aapt1 uses, e.g. 0x7f040003 becomes 0x7f010003.
                // swapApk moves them back in the linked apk.
                if (type.getKey().equals("attr")) id = (id & 0xff00ffffL) | ((long) ATTR << 16);
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type.getKey(), name, id));
            }
        }
        // This directory belongs to this step alone and is rebuilt whole each run.
        deleteTree(out);
        Files.createDirectories(out.resolve("values"));
        Files.writeString(out.resolve("values/ids.xml"), ids.append("</resources>\n"));
        Files.writeString(out.resolve("values/public.xml"), pub.append("</resources>\n"));
    }

    // ---- the attr type swap in the linked apk ----

    static int swap(int ref) {
        // Only package 0x7f references change, and only type bytes 0x01 and 0x04 trade places. So
        // 0x7f010012 becomes 0x7f040012, while 0x01010000 and 0x7f020003 stay as they are.
        // Applying swap twice returns the input.
        if ((ref >>> 24) != 0x7f) return ref;
        int type = (ref >> 16) & 0xff;
        if (type == ATTR) return (ref & 0xff00ffff) | (COMMITTED_ATTR << 16);
        if (type == COMMITTED_ATTR) return (ref & 0xff00ffff) | (ATTR << 16);
        return ref;
    }

    static void swapValue(ByteBuffer b, int at) {
        // at points at a Res_value: a 2-byte size, a zero byte, the data type, then 4 bytes of
        // data. Only the reference, attribute and two dynamic reference types hold resource ids,
        // so strings, colors and dimensions keep their raw data.
        int dataType = b.get(at + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) b.putInt(at + 4, swap(b.getInt(at + 4)));
    }

    static void swapSwap(ByteBuffer b, int at) {
        // Swaps a bare resource id stored at at; there is no type byte to check.
        b.putInt(at, swap(b.getInt(at)));
    }

    static void swapArsc(ByteBuffer b) {
        // Walks resources.arsc chunk by chunk. Each chunk starts with type, header size and total
        // size, and the loop steps by total size from the end of the table header. In the 0x7f
        // package it swaps the type names, the type ids of spec and type chunks, and every
        // resource reference in the entries.
        int end = b.getInt(4);
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            // 0x0200 marks a package chunk; the global string pool and any other chunk are passed
            // over.
            if ((b.getShort(pos) & 0xffff) != 0x0200) continue;
            int pkgEnd = pos + b.getInt(pos + 4);
            if (b.getInt(pos + 8) != 0x7f) continue;
            // The type string pool offset sits after the 8-byte chunk header, the 4-byte package
            // id and the 256-byte name field, hence 268.
            int typeStrings = pos + b.getInt(pos + 268);
            int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
            // Type ids count from 1 and type name strings from 0, so slots 0 and 3 of the offset
            // table trade places. The name attr then follows its chunks to id 0x04, and the other
            // name follows to 0x01.
            int a = b.getInt(offsets + 4 * (ATTR - 1)), c = b.getInt(offsets + 4 * (COMMITTED_ATTR - 1));
            b.putInt(offsets + 4 * (ATTR - 1), c);
            b.putInt(offsets + 4 * (COMMITTED_ATTR - 1), a);
            // Child chunks start after the package header. Only type spec (0x0202) and type
            // (0x0201) chunks are changed; the package's own string pools are stepped over.
            for (int chunk = pos + (b.getShort(pos + 2) & 0xffff); chunk < pkgEnd; chunk += b.getInt(chunk + 4)) {
                int type = b.getShort(chunk) & 0xffff;
                if (type == 0x0202 || type == 0x0201) {
                    // Both chunk kinds keep their type id in the byte at offset 8.
                    int id = b.get(chunk + 8) & 0xff;
                    if (id == ATTR) b.put(chunk + 8, (byte) COMMITTED_ATTR);
                    else if (id == COMMITTED_ATTR) b.put(chunk + 8, (byte) ATTR);
                }
                if (type != 0x0201) continue;
                // A type chunk gives its entry count at 12 and the start of entry data at 16, and
                // its offset table follows its header.
                int count = b.getInt(chunk + 12), entries = chunk + b.getInt(chunk + 16);
                int offs = chunk + (b.getShort(chunk + 2) & 0xffff);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(offs + 4 * i);
                    // An offset of -1 marks an entry that has no value in this configuration.
                    if (off == -1) continue;
                    int e = entries + off;
                    int size = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    // Flag 0x0001 marks a map entry, as used by styles and attrs. It holds its
                    // parent id, then n items after the entry header, each a 4-byte name id
                    // followed by an 8-byte value, hence the step of 12. A style item naming attr
                    // 0x7f010002 ends up naming 0x7f040002.
                    if ((flags & 0x0001) != 0) {
                        swapSwap(b, e + 8);
                        int n = b.getInt(e + 12);
                        for (int m = 0, map = e + size; m < n; m++, map += 12) {
                            swapSwap(b, map);
                            swapValue(b, map + 4);
                        }
                    } else {
                        // A plain entry has a single value right after its header.
                        swapValue(b, e + size);
                    }
                }
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        // Walks a compiled XML file's chunks the same way, from the end of the file header.
        int end = b.getInt(4);
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            // The resource map is a run of 4-byte attr ids, one per attribute name string. Each id
            // is swapped so it matches the swapped table.
            if (type == 0x0180) {
                for (int i = pos + header; i < pos + size; i += 4) swapSwap(b, i);
            } else if (type == 0x0102) {
                int ext = pos + header;
                int start = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * attrSize + 12);
            } else if (type == 0x0104) {
                swapValue(b, pos + header + 4);
            }
        }
    }

    static void swapApk(Path apk) throws IOException {
        // Every entry is copied into a sibling file, with resources.arsc and compiled XML patched
        // in their byte arrays on the way. The sibling replaces the apk only after all entries are
        // written, so a failure leaves the linked apk as aapt made it.
        Path tmp = apk.resolveSibling("swapped.ap_");
        try (ZipFile zip = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                byte[] data = zip.getInputStream(e).readAllBytes();
                // The resource formats are little-endian, and writes through b change data itself.
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapArsc(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) swapXml(b);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // A stored entry needs its size, compressed size and CRC set before it is written.
                // Deflated entries are compressed again and get these values filled in by the
                // stream.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    // ---- R classes ----

    static class Sym {
        /**
         * Holds one R.txt line, e.g. "int attr title 0x7f010003" or "int[] styleable Foo {
         * 0x7f010003, 0x0101009b }". The split stops at four parts so an array value keeps its
         * spaces.
         */
        final String kind, type, name, value;

        Sym(String line) {
            String[] p = line.split(" ", 4);
            kind = p[0];
            type = p[1];
            name = p[2];
            value = p[3];
        }
    }

    static String swapText(String value) {
        // Runs swap over every eight-digit hex literal in a value, so "{ 0x7f010003, 0x0101009b }"
        // becomes "{ 0x7f040003, 0x0101009b }". The int cast keeps the bits of values above
        // 0x7fffffff.
        Matcher m = Pattern.compile("0x([0-9a-fA-F]{8})").matcher(value);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swap((int) Long.parseLong(m.group(1), 16))));
        return m.appendTail(sb).toString();
    }

    static void writeRClasses(Path rTxt, List<Aar> aars, Map<String, Map<String, Long>> committed) throws IOException {
        // Reads the app's R.txt with values swapped back to the committed numbering, keyed by
        // type/name. It then writes one R class per library package holding just the symbols that
        // library lists, and finally full R classes for app packages that need one.
        Map<String, Sym> app = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            if (line.isBlank()) continue;
            Sym s = new Sym(line);
            app.put(s.type + "/" + s.name, new Sym(s.kind + " " + s.type + " " + s.name + " " + swapText(s.value)));
        }
        Path out = TARGET.resolve("generated-sources/r");
        deleteTree(out);
        Set<String> done = new HashSet<>();
        for (Aar aar : aars) {
            // Each package is written once; done records it, so the shared-package merge and the
            // app pass below skip it.
            if (aar.pkg == null || aar.rTxt == null || !done.add(aar.pkg)) continue;
            List<Sym> syms = new ArrayList<>();
            for (String line : Files.readAllLines(aar.rTxt)) {
                if (line.isBlank()) continue;
                // Values come from the app table, not the library's R.txt, so a library R class
                // carries the app's final ids; names absent from the app table are dropped.
                Sym s = app.get(new Sym(line).type + "/" + new Sym(line).name);
                if (s != null) syms.add(s);
            }
            for (Aar other : aars) // libraries that share a package add their symbols to one class
                if (other != aar && aar.pkg.equals(other.pkg) && other.rTxt != null)
                    for (String line : Files.readAllLines(other.rTxt)) {
                        if (line.isBlank()) continue;
                        Sym s = app.get(new Sym(line).type + "/" + new Sym(line).name);
                        // syms holds the very Sym objects taken from app, and Sym compares by
                        // identity, so contains still catches a symbol that two libraries both
                        // list.
                        if (s != null && !syms.contains(s)) syms.add(s);
                    }
            writeR(out, aar.pkg, syms);
        }
        // App packages that the sources use without a committed R class get the whole table.
        Set<String> committedPkgs = new HashSet<>(), wanted = new TreeSet<>();
        Path src = TARGET.resolve("app-src");
        // Three kinds of reference mark a package as needing an R class. They are an import of
        // some.pkg.R, a qualified use like some.pkg.R.string.x, and a bare R.type. use in a file
        // with no such import, which points at the file's own package.
        Pattern imp = Pattern.compile("^import\\s+([\\w.]+)\\.R\\s*;?\\s*$", Pattern.MULTILINE);
        Pattern pkg = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);
        List<Path> files;
        try (Stream<Path> s = Stream.concat(Files.walk(src), Files.isDirectory(BASE.resolve("stubs/app")) ? Files.walk(BASE.resolve("stubs/app")) : Stream.empty())) {
            files = s.filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java")).collect(Collectors.toList());
        }
        // A qualified name needs at least two segments that start lowercase and must not follow a
        // word character or dot. For example, "x = com.foo.R.id.y" yields com.foo.
        Pattern qualified = Pattern.compile("(?<![\\w.])([a-z]\\w*(?:\\.[a-z]\\w*)+)\\.R\\.[a-z]+\\.");
        for (Path f : files) {
            String text = Files.readString(f);
            Matcher p = pkg.matcher(text);
            String own = p.find() ? p.group(1) : "";
            // A file named R.java marks its package as committed. Only copied sources and stubs
            // are scanned, so an excluded R.java does not count.
            if (f.getFileName().toString().equals("R.java")) committedPkgs.add(own);
            Matcher q = qualified.matcher(text);
            while (q.find()) wanted.add(q.group(1));
            Matcher m = imp.matcher(text);
            boolean imported = false;
            while (m.find()) {
                wanted.add(m.group(1));
                imported = true;
            }
            if (!imported && Pattern.compile("(?<![\\w.])R\\.\\w+\\.").matcher(text).find()) wanted.add(own);
        }
        // The app package gets a class unless it has a committed one or an AAR already wrote it.
        wanted.add(APP_PACKAGE);
        wanted.removeAll(committedPkgs);
        wanted.removeAll(done);
        // Each remaining package gets the whole app table.
        for (String p : wanted) writeR(out, p, new ArrayList<>(app.values()));
    }

    static void writeR(Path out, String pkg, List<Sym> syms) throws IOException {
        // Groups symbols into inner classes sorted by type name, keeping each symbol's input
        // order, and writes pkg/R.java under out, replacing any earlier file for that package.
        Map<String, List<Sym>> byType = new TreeMap<>();
        for (Sym s : syms) byType.computeIfAbsent(s.type, k -> new ArrayList<>()).add(s);
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<Sym>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Sym s : t.getValue())
                sb.append("    public static final ").append(s.kind).append(' ').append(s.name).append(" = ")
                        .append(s.kind.equals("int[]") ? s.value.replace("{ ", "{").replace(" }", "}") : s.value).append(";\n");
            sb.append("  }\n");
        }
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("}\n"));
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is a no-op. Reverse lexical order puts every child before its parent, so
        // directories are empty by the time they are deleted.
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
