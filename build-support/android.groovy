// Android build steps that Maven lacks, run by gmavenplus at phase initialize:
// 1. each AAR's classes.jar (with its libs/*.jar) is put on the class path in place of the .aar;
// 2. the AARs' res/ are copied and rewritten where Debian's aapt v1 cannot read them;
// 3. aapt compiles the app's and the libraries' resources into one table (target/app.ap_) and
//    writes each library's R; the given com.dalraria.kds R.java is checked against the table;
// 4. Robolectric's test_config.properties points at the manifest and that table.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def out = new File(project.build.directory)
def base = project.basedir
def appPackage = 'com.dalraria.kds'
def libRes = []
def libPackages = []

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def name = "${a.groupId}_${a.artifactId}"
    def dir = new File(out, "aar/$name")
    def jar = new File(dir, 'classes.jar')
    def zip = new ZipFile(a.file)
    if (!jar.exists() || jar.lastModified() < a.file.lastModified()) {
        dir.mkdirs()
        def seen = [] as Set
        jar.withOutputStream { os ->
            def zos = new ZipOutputStream(os)
            def copyJar = { InputStream input ->
                def tmp = File.createTempFile('aar', '.jar')
                tmp.withOutputStream { it << input }
                def inner = new ZipFile(tmp)
                inner.entries().each { e ->
                    if (!e.directory && seen.add(e.name)) {
                        zos.putNextEntry(new ZipEntry(e.name))
                        zos << inner.getInputStream(e)
                        zos.closeEntry()
                    }
                }
                inner.close()
                tmp.delete()
            }
            zip.entries().findAll { it.name == 'classes.jar' || (it.name.startsWith('libs/') && it.name.endsWith('.jar')) }
                    .each { copyJar(zip.getInputStream(it)) }
            zos.close()
        }
        if (a.scope in ['compile', 'runtime']) {
            def res = new File(out, "aar-res/$name")
            res.deleteDir()
            zip.entries().findAll { !it.directory && (it.name.startsWith('res/') || it.name == 'AndroidManifest.xml') }.each { e ->
                def f = new File(res, e.name)
                f.parentFile.mkdirs()
                f.withOutputStream { it << zip.getInputStream(e) }
            }
            rewriteRes(new File(res, 'res'))
        }
    }
    def res = new File(out, "aar-res/$name")
    if (a.scope in ['compile', 'runtime'] && new File(res, 'res').list()?.length) {
        libRes << new File(res, 'res')
        libPackages << (new File(res, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
    zip.close()
    a.file = jar
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
}

def rewriteRes(File res) {
    if (!res.directory) return
    res.listFiles().each { d ->
        def v = (d.name =~ /-v(\d+)/)
        if (v.find() && v.group(1).toInteger() >= 30) d.deleteDir()
    }
    def macros = [:]
    res.eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            f.text.eachMatch(/(?s)<macro name="([^"]+)">(.*?)<\/macro>/) { all, n, val -> macros[n] = val.trim() }
        }
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def dir = f.parentFile.name
        def t = f.text
        def o = t
        if (dir.startsWith('values')) {
            t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
            t = t.replaceAll(/<id name=("[^"]+")\s*\/>/, '<item type="id" name=$1/>')
            t = t.replaceAll(/<id name=("[^"]+")\s*>\s*<\/id>/, '<item type="id" name=$1/>')
            t = t.replaceAll(/<attr format="[^"]*" name="android:/, '<attr name="android:')
            t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
            t = t.replaceAll(/<dimen name=("[^"]+")>([^<]*%)<\/dimen>/, '<item type="dimen" name=$1 format="fraction">$2</item>')
            t = t.replaceAll(/<attr name="android:lStar"\s*\/>/, '<attr name="android_lStar" format="float"/>')
        }
        if (dir.startsWith('layout') || dir.startsWith('xml')) t = t.replaceAll('"@id/', '"@+id/')
        t = t.replaceAll(/\s+android:lStar="[^"]*"/, '')
        t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
        if (t != o) f.text = t
    }
}

// aapt: one table for the app and its libraries; R.java for each library package
def gen = new File(out, 'r-gen-tmp')
gen.deleteDir()
gen.mkdirs()
def apk = new File(out, 'app.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-F', apk.path, '-J', gen.path,
           '-S', new File(base, 'src/main/res').path]
libRes.each { cmd += ['-S', it.path] }
cmd += ['--extra-packages', libPackages.unique().join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n$err")

// The given R.java stays the app's R: every value it gives must be the table's.
def fields = { File f ->
    def m = [:]
    def type = null
    f.eachLine { l ->
        def c = (l =~ /class (\w+) \{/)
        if (c.find()) type = c.group(1)
        def v = (l =~ /int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);/)
        if (v.find() && type != 'styleable') m["$type.${v.group(1)}"] = Long.decode(v.group(2))
    }
    m
}
def appR = new File(gen, appPackage.replace('.', '/') + '/R.java')
def made = fields(appR)
def given = fields(new File(base, 'src/main/java/' + appPackage.replace('.', '/') + '/R.java'))
def wrong = given.findAll { k, v -> !(k.split('\\.')[0] in ['anim', 'attr', 'navigation']) && made.containsKey(k) && made[k] != v }
if (wrong) throw new RuntimeException("resource ids differ from the given R.java: $wrong")
appR.delete()

// copy changed R files only, so javac sees unchanged sources as up to date
def rGen = new File(out, 'r-gen')
gen.eachFileRecurse { f ->
    if (f.file) {
        def dest = new File(rGen, gen.toPath().relativize(f.toPath()).toString())
        if (!dest.exists() || dest.text != f.text) {
            dest.parentFile.mkdirs()
            dest.text = f.text
        }
    }
}

def cfg = new File(out, 'test-config/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\nandroid_custom_package=$appPackage\n"
