// Stand-in network (raw TCP, "port 9100" style) receipt printer for tests (see stubs/README.md):
// listens on 127.0.0.1:PORT and keeps the bytes of each job, one job per connection (until the
// sender closes it). Run alone: main(port [dir]) also writes each job to dir/print-job-N.bin;
// in-process: NetworkPrinter.start(0), port(), jobs(), stop().
package com.dalraria.stub.printer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class NetworkPrinter {
    private final ServerSocket server;
    private final List<byte[]> jobs = new ArrayList<>();
    private final Path dir;

    private NetworkPrinter(int port, Path dir) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.dir = dir;
        Thread t = new Thread(this::acceptLoop, "network-printer-stub");
        t.setDaemon(true);
        t.start();
    }

    /** Listens on 127.0.0.1:port (0 = a free port). */
    public static NetworkPrinter start(int port) {
        try {
            return new NetworkPrinter(port, null);
        } catch (IOException e) {
            throw new IllegalStateException("printer stub cannot listen on port " + port, e);
        }
    }

    public int port() { return server.getLocalPort(); }

    /** The jobs received so far, oldest first. */
    public synchronized List<byte[]> jobs() { return new ArrayList<>(jobs); }

    public void stop() {
        try { server.close(); } catch (IOException ignored) { }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try (Socket s = server.accept(); InputStream in = s.getInputStream()) {
                byte[] job = in.readAllBytes();
                int n;
                synchronized (this) { jobs.add(job); n = jobs.size(); }
                if (dir != null) {
                    Path f = dir.resolve("print-job-" + n + ".bin");
                    Files.write(f, job);
                    System.out.println("job " + n + ": " + job.length + " bytes -> " + f);
                }
            } catch (IOException e) {
                if (!server.isClosed()) System.err.println("printer stub: " + e);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        NetworkPrinter p = new NetworkPrinter(args.length > 0 ? Integer.parseInt(args[0]) : 9100,
                Path.of(args.length > 1 ? args[1] : "."));
        System.out.println("printer stub listening on 127.0.0.1:" + p.port());
        Thread.currentThread().join();
    }
}
