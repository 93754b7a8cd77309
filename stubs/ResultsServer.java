/*
 * Stand-in for the results server and for the eye-care device, which can't be had here.
 * It listens on 127.0.0.1 ports 80 (http) and 443 (https) and answers at the names the app
 * uses (service.example, vision.example, charts.example, device.example), which the JVM
 * resolves to 127.0.0.1 through stubs/hosts (-Djdk.net.hosts.file). The https certificate is
 * the key store that the build makes with keytool (target/stub.p12), named by
 * -Djavax.net.ssl.keyStore.
 *
 *   download{day,week,month,year}hardwaretestresult/  POST {"user_name"}: that user's device
 *       readings, summed per hour of today, per day of the last 7 or 30 days, per month of the
 *       last 12, in time order.
 *   uploadsoftwaretestresult/  the vision test's results, kept in `uploads`.
 *   configure/                 the device's Wi-Fi settings, kept in `configurations`.
 *
 * The device readings are read from the data file named at its start, one a line:
 * user name, time (yyyy-MM-dd HH:mm), distance, tired and dimmer counts, separated by tabs.
 *
 * Start it alone, as root:
 *   java -Djavax.net.ssl.keyStore=target/stub.p12 -Djavax.net.ssl.keyStorePassword=changeit stubs/ResultsServer.java readings.tsv
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

public class ResultsServer implements HttpHandler {

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	private final Path readings;
	private final List<HttpServer> servers = new ArrayList<>();
	/** Request bodies, in arrival order. */
	public final List<String> uploads = new CopyOnWriteArrayList<>();
	public final List<String> configurations = new CopyOnWriteArrayList<>();

	public ResultsServer(Path readings) {
		this.readings = readings;
	}

	public static void main(String[] args) throws Exception {
		new ResultsServer(Path.of(args[0])).start();
		System.out.println("results server and device stand-in on 127.0.0.1:80 and :443, readings from " + args[0]);
	}

	public void start() throws Exception {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		for (HttpServer server : List.of(http, https)) {
			server.createContext("/", this);
			server.start();
			servers.add(server);
		}
	}

	public void stop() {
		for (HttpServer server : servers) {
			server.stop(0);
		}
		servers.clear();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String path = exchange.getRequestURI().getPath();
		Matcher download = Pattern.compile("/download(day|week|month|year)hardwaretestresult/").matcher(path);
		List<String> kept = path.equals("/uploadsoftwaretestresult/") ? uploads
				: path.equals("/configure/") ? configurations : null;
		String answer = download.matches() ? download(download.group(1), field(body, "user_name")) : "{}";
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(kept != null || download.matches() ? 200 : 404, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
		// kept once answered, so that whoever reads it sees a finished request
		if (kept != null) {
			kept.add(body);
		}
	}

	/** A string field of a flat JSON object. */
	private static String field(String json, String name) {
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
		return m.find() ? m.group(1).replaceAll("\\\\(.)", "$1") : null;
	}

	private String download(String period, String user) throws IOException {
		LocalDate today = LocalDate.now();
		LocalDate from = period.equals("day") ? today
				: period.equals("week") ? today.minusDays(6)
				: period.equals("month") ? today.minusDays(29)
				: today.withDayOfMonth(1).minusMonths(11);
		Map<LocalDateTime, int[]> sums = new TreeMap<>();
		for (String line : Files.exists(readings) ? Files.readAllLines(readings) : List.<String>of()) {
			String[] f = line.split("\t");
			if (f.length < 5 || !f[0].equals(user)) {
				continue;
			}
			LocalDateTime time = LocalDateTime.parse(f[1], TIME);
			if (time.toLocalDate().isBefore(from) || time.toLocalDate().isAfter(today)) {
				continue;
			}
			LocalDateTime key = period.equals("day") ? time.truncatedTo(ChronoUnit.HOURS)
					: period.equals("year") ? time.toLocalDate().withDayOfMonth(1).atStartOfDay()
					: time.toLocalDate().atStartOfDay();
			int[] sum = sums.computeIfAbsent(key, k -> new int[3]);
			for (int i = 0; i < 3; i++) {
				sum[i] += Integer.parseInt(f[i + 2].trim());
			}
		}
		DateTimeFormatter label = DateTimeFormatter.ofPattern(
				period.equals("day") ? "HH:00" : period.equals("year") ? "yyyy-MM" : "MM-dd");
		List<String> results = new ArrayList<>();
		for (Map.Entry<LocalDateTime, int[]> e : sums.entrySet()) {
			results.add(String.format("{\"hardware_test_time\":\"%s\",\"hardware_test_distance\":%d,"
					+ "\"hardware_test_tired\":%d,\"hardware_test_dimmer\":%d}",
					label.format(e.getKey()), e.getValue()[0], e.getValue()[1], e.getValue()[2]));
		}
		return "{\"hardware_result\":[" + String.join(",", results) + "]}";
	}
}
