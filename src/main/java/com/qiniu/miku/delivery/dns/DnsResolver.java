/*
 * Fetches a domain's delivery configuration over HTTPS, signs the request with the access and
 * secret keys, and turns the JSON reply into a DnsConfig. Each resolve call fills one
 * DnsResolveLog and passes it to the shared logger through reportLog on success, on an error body,
 * on a non-200 status and on an exception. Replies that include groups are also stored raw in the
 * disk cache under the domain.
 */
package com.qiniu.miku.delivery.dns;

import com.qiniu.miku.delivery.ByteOffset;
import com.qiniu.miku.delivery.cache.DiskCache;
import com.qiniu.miku.delivery.core.LoggerProvider;
import com.qiniu.miku.delivery.log.DnsResolveLog;
import com.qiniu.miku.delivery.util.DeliveryLog;
import com.qiniu.miku.delivery.util.DeliveryUtils;
import com.qiniu.miku.delivery.util.HttpHeaders2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpDNS 解析器
 *
 */
public final class DnsResolver {

    /**
     * Receives the raw JSON of replies that contain groups.
     */
    private final DiskCache cache;
    private final String accessKey;
    private final String secretKey;

    public DnsResolver(DiskCache cache, String accessKey, String secretKey) {
        this.cache = cache;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    /**
     * 解析域名
     * @param domain 域名
     * @return 解析得到的配置，失败时为 null
     */
    public DnsConfig resolve(String domain) {

        // One record per call; timestamp is taken first so that reportLog can derive totalTime
        // from it.
        DnsResolveLog log = new DnsResolveLog();
        log.timestamp = System.currentTimeMillis();
        log.domain = domain;
        log.ip = "";
        log.logType = 1;  // 网络解析

        try {
            String url = "https://api.resolver.example/v1/resolve?name=" + domain;
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            // The header is built from the same url string that is opened below.
            String auth = DeliveryUtils.buildAuthHeader(url, accessKey, secretKey);
            conn.setRequestProperty("Authorization", auth);

            // connTime covers only connect() and is converted from milliseconds to seconds; for
            // example 250 ms is logged as 0.25.
            long startTime = System.currentTimeMillis();
            conn.connect();
            log.connTime = (System.currentTimeMillis() - startTime) / 1e3f;

            int responseCode = conn.getResponseCode();
            String responseMessage = conn.getResponseMessage();
            Map<String, List<String>> headers = conn.getHeaderFields();

            // Status and request id are recorded before the status is checked, so every later
            // outcome logs them.
            log.statusCode = responseCode;
            log.requestId = HttpHeaders2.getRequestId(headers);

            if (responseCode == 200) {
                // Lines are joined without separators, which keeps the JSON intact because JSON
                // strings hold no raw newlines. The finally closes the reader and disconnects even
                // if reading fails.
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;
                try {
                    while ((line = in.readLine()) != null) {
                        response.append(line);
                    }
                } finally {
                    in.close();
                    conn.disconnect();
                }
                String responseStr = response.toString();

                JSONObject respObj = new JSONObject(responseStr);
                // A body with a code field is an error reply even under HTTP 200; its code becomes
                // errMsg in the log and its error text becomes errDesc.
                if (respObj.has("code")) {
                    // 解析错误码
                    String errCode = respObj.getString("code");
                    String errMsg = respObj.getString("error");

                    reportLog(log, errCode, errMsg);

                    DeliveryLog.logError("HttpDNSResolver", "HttpDNS failed: " + errCode + ", " + errMsg);

                    // NotSupportedArea still yields a config: ttl is 300 and groups, rules and
                    // bucket are null. Any other code yields null.
                    if ("NotSupportedArea".equals(errCode)) {
                        DnsConfig config = new DnsConfig();
                        config.ttl = 300;
                        return config;
                    }

                    return null;
                }

                // A malformed or incomplete body throws JSONException, which falls to the catch
                // below and returns null.
                DnsConfig config = parseConfig(responseStr);

                // Only full configs are cached; a reply with no groups key is returned but not
                // stored.
                if (config.groups != null) {
                    cache.putDns(domain, responseStr);
                }

                // Success is logged with null errMsg and errDesc, which Logger writes as empty
                // fields.
                reportLog(log, null, null);

                return config;
            } else {
                // Non-200 status: errMsg is HttpException and errDesc is the status message.
                DeliveryLog.logError("HttpDNSResolver", "HttpDNS failed: " + responseMessage);
                log.errDesc = responseMessage;
                reportLog(log, "HttpException", responseMessage);
                return null;
            }
        } catch (Exception e) {
            // Any exception, including JSON errors and network failures, logs the exception's
            // simple class name as errMsg and returns null.
            DeliveryLog.logError("HttpDNSResolver", "HttpDNS error: " + e.getMessage());
            e.printStackTrace();
            reportLog(log, e.getClass().getSimpleName(), e.getMessage());
            return null;
        }
    }

    /**
     * Callers pass the error code or kind as errMsg and the readable message as errDesc. totalTime
     * is the time in seconds since log.timestamp; for example 1500 ms becomes 1.5.
     */
    private static void reportLog(DnsResolveLog log, String errMsg, String errDesc) {
        log.errMsg = errMsg;
        log.errDesc = errDesc;
        log.totalTime = (System.currentTimeMillis() - log.timestamp) / 1e3f;
        LoggerProvider.getLogger().log(log);
    }

    /**
     * Required keys are read with getX calls, which throw JSONException when a key is missing or
     * has the wrong type; only queryString.values is optional. Without groups the method returns
     * early with only ttl set, so bucket, groups, rules, cacheKey and mediaOptimization stay null.
     */
    public static DnsConfig parseConfig(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);

        DnsConfig cfg = new DnsConfig();
        cfg.ttl = jsonObject.getInt("ttl");
        if (!jsonObject.has("groups")) {
            return cfg;
        }

        String bucket = jsonObject.getString("bucket");
        cfg.bucket = bucket;

        // Parse group
        JSONArray groupsArray = jsonObject.getJSONArray("groups");
        ArrayList<HostGroup> groups = new ArrayList<>();
        for (int i = 0; i < groupsArray.length(); i++) {
            // Each group keeps its weight and a list of targets. For each target, id becomes name,
            // replicas becomes weight, and addrs becomes hosts.
            HostGroup group = new HostGroup();
            JSONObject groupObj = groupsArray.getJSONObject(i);

            group.weight = groupObj.getInt("weight");
            JSONArray eltsArr = groupObj.getJSONArray("elts");

            ArrayList<HostGroup.WeightedTarget> targets = new ArrayList<>();
            for (int j = 0; j < eltsArr.length(); j++) {
                JSONObject weightedTarget = eltsArr.getJSONObject(j);
                HostGroup.WeightedTarget target = new HostGroup.WeightedTarget();

                target.name = weightedTarget.getString("id");
                @SuppressWarnings("unused")
                String fingerprint = weightedTarget.getString("fingerprint");  // Not used
                target.weight = weightedTarget.getInt("replicas");

                JSONArray addrsArr = weightedTarget.getJSONArray("addrs");
                ArrayList<HostAddress> addrs = new ArrayList<>();
                for (int k = 0; k < addrsArr.length(); k++) {
                    JSONObject addr = addrsArr.getJSONObject(k);
                    // Each address pairs an ip with separate http and https ports, both read as
                    // ints.
                    String ip = addr.getString("ip");
                    int httpPort = addr.getInt("http");
                    int httpsPort = addr.getInt("https");
                    addrs.add(new HostAddress(ip, httpPort, httpsPort));
                }
                target.hosts = addrs;
                targets.add(target);
            }

            group.targets = targets;
            groups.add(group);
        }
        cfg.groups = groups;

        // Parse rules
        JSONArray rulesArray = jsonObject.getJSONArray("rules");
        ArrayList<DnsRule> rules = new ArrayList<>();

        for (int i = 0; i < rulesArray.length(); i++) {
            // Each rule keeps pattern, servicerate narrowed from double to float, and group
            // entries whose groupidx, weight and splitn are copied as ints.
            DnsRule rule = new DnsRule();

            JSONObject jsonRule = rulesArray.getJSONObject(i);
            rule.pattern = jsonRule.getString("pattern");
            rule.serviceRate = (float) jsonRule.getDouble("servicerate");

            ArrayList<DnsRule.RuleGroup> ruleGroups = new ArrayList<>();

            JSONArray groupsArr = jsonRule.getJSONArray("groups");
            for (int j = 0; j < groupsArr.length(); j++) {
                JSONObject jsonGroup = groupsArr.getJSONObject(j);
                DnsRule.RuleGroup ruleGroup = new DnsRule.RuleGroup();

                ruleGroup.groupIndex = jsonGroup.getInt("groupidx");
                ruleGroup.weight = jsonGroup.getInt("weight");
                ruleGroup.splitN = jsonGroup.getInt("splitn");

                ruleGroups.add(ruleGroup);
            }

            rule.groups = ruleGroups;
            rules.add(rule);
        }

        cfg.rules = rules;

        // cacheKey becomes UrlRules: queryString.type sets the filter mode, its values set the key
        // list, and each rewrite's pattern and repl become a PathRule.
        JSONObject cacheKeyRuleJson = jsonObject.getJSONObject("cacheKey");
        UrlRules rules1 = new UrlRules();
        UrlRules.QueryFilter queryFilter = new UrlRules.QueryFilter();
        JSONObject queryStringObject = cacheKeyRuleJson.getJSONObject("queryString");
        queryFilter.mode = queryStringObject.getString("type");
        ArrayList<String> keys = new ArrayList<>();
        // optJSONArray returns null when values is absent, so the key list stays empty rather than
        // null.
        JSONArray values = queryStringObject.optJSONArray("values");
        if (values != null) {
            for (int i = 0; i < values.length(); i++) {
                keys.add(values.getString(i));
            }
        }
        queryFilter.keys = keys;
        rules1.queryFilter = queryFilter;
        JSONArray rewrites = cacheKeyRuleJson.getJSONArray("rewrites");
        ArrayList<UrlRules.PathRule> pathRules = new ArrayList<>();
        for (int i = 0; i < rewrites.length(); i++) {
            UrlRules.PathRule pathRule = new UrlRules.PathRule();
            JSONObject rewrite = rewrites.getJSONObject(i);
            pathRule.pattern = rewrite.getString("pattern");
            pathRule.replacement = rewrite.getString("repl");
            pathRules.add(pathRule);
        }
        rules1.pathRules = pathRules;
        cfg.cacheKey = rules1;

        // threshold is read as a long and wrapped in ByteOffset.
        JSONObject mediaOptimization = jsonObject.getJSONObject("mediaOptimization");
        long threshold = mediaOptimization.getLong("threshold");
        cfg.mediaOptimization = new ByteOffset(threshold);

        return cfg;
    }
}
