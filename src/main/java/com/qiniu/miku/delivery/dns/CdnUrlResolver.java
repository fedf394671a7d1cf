/*
 * Resolves CDN domains into cached entries and uses them to rewrite request URLs, read per-domain
 * settings and choose a server address. Entries built from private configurations live in
 * primaryCache and entries built from plain DNS answers live in secondaryCache; both are filled
 * from the disk cache at construction and then on demand by lookupEntry. A cached entry past its
 * expiry is still returned while a pool thread re-resolves it. selectHost either walks the plain
 * DNS address selectors or, when the entry has groups, matches a rule against the rewritten URL,
 * orders the rule's groups by a weighted random draw and tries selectors picked from each group.
 */
package com.qiniu.miku.delivery.dns;

import android.text.TextUtils;

import com.qiniu.miku.delivery.ByteOffset;
import com.qiniu.miku.delivery.CacheURL;
import com.qiniu.miku.delivery.DNSResolver;
import com.qiniu.miku.delivery.ResolveResult;
import com.qiniu.miku.delivery.cache.DiskCache;
import com.qiniu.miku.delivery.exception.HttpException;
import com.qiniu.miku.delivery.util.DeliveryLog;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public final class CdnUrlResolver {

    /**
     * When non-null this replaces the rule-based rewrite entirely, and rewriteUrl then skips the
     * DNS lookup.
     */
    private final CacheURL cacheUrl;
    /**
     * Asked for private configurations; its class also parses stored results in restoreCache.
     */
    private final DnsResolver entryLoader;
    /**
     * Runs background refreshes and the time-bounded lookups of selectHost.
     */
    private final ThreadPoolExecutor executor;
    private final DNSResolver resolver;
    
    // DNS-related
    private final ConcurrentHashMap<String, CacheEntry> primaryCache = new ConcurrentHashMap<>();
    /**
     * getCache(true) returns primaryCache and getCache(false) returns this one; the flag also
     * decides whether resolveEntry asks the private loader.
     */
    private final ConcurrentHashMap<String, CacheEntry> secondaryCache = new ConcurrentHashMap<>();

    private CdnUrlResolver(DiskCache cache, String ak, String bucket, DNSResolver dnsResolver, CacheURL cacheUrl) {
        // A null resolver falls back to the platform lookup in SystemDnsResolver.
        this.resolver = dnsResolver == null ? new SystemDnsResolver() : dnsResolver;
        this.cacheUrl = cacheUrl;
        this.entryLoader = new DnsResolver(cache, ak, bucket);
        this.executor = createExecutor();
        // Preloads primaryCache, so lookups for the stored domains hit the cache instead of
        // resolving synchronously.
        restoreCache(cache);
    }

    public static CdnUrlResolver create(DiskCache cache, String ak, String bucket, DNSResolver dnsResolver, CacheURL cacheUrl) {
        return new CdnUrlResolver(cache, ak, bucket, dnsResolver, cacheUrl);
    }

    /**
     * 查询域名缓存, 过期时在后台更新
     *
     * @param domain     待查询的域名
     * @param forceUpd   是否使用私有DNS配置
     *
     * @return 域名缓存
     */
    private CacheEntry lookupEntry(final String domain, final boolean forceUpd)
            throws HttpException {
        // forceUpd selects the cache and, on a miss, whether resolveEntry tries the private loader
        // first.
        final Map<String, CacheEntry> cache = getCache(forceUpd);
        CacheEntry rsp = cache.get(domain);
        if (rsp == null) {
            // A miss resolves synchronously, so the caller waits and may receive the
            // HttpException.
            rsp = resolveEntry(domain, forceUpd);
        } else if (System.currentTimeMillis() > rsp.expiresAt) {
            // A stale hit is returned unchanged; each stale hit schedules its own refresh on the
            // pool.
            executor.execute(() -> refreshEntry(domain, forceUpd));
        }
        // An entry with neither hosts nor groups (a groupless private configuration, as
        // restoreCache can store) sends the lookup to the secondary cache, which plain DNS fills
        // with hosts.
        return rsp.hosts != null || rsp.groups != null ? rsp : lookupEntry(domain, false);
    }

    private CacheEntry resolveEntry(String domain, boolean forceUpd)
            throws HttpException {
        DnsConfig dnsRsp = null;
        CacheEntry entry = null;

        // private dns
        if (forceUpd) {
            // A private result is cached even without groups; in that case the code below also
            // runs plain DNS, and the plain entry is what gets returned.
            dnsRsp = entryLoader.resolve(domain);
            if (dnsRsp != null) {
                entry = buildEntry(dnsRsp);
                getCache(true).put(domain, entry);
            }
        }

        // public dns
        if (dnsRsp == null || dnsRsp.groups == null) {
            // Reached when the private path was skipped, returned null or returned no groups.
            final ResolveResult rsp = resolver.resolve(domain);
            if (rsp != null && rsp.IPs != null) {
                final long now = System.currentTimeMillis();
                // TTL is in seconds, e.g. a TTL of 3600 gives an expiry of now plus 3,600,000 ms.
                final long expiry = now + TimeUnit.SECONDS.toMillis(rsp.TTL);
                ArrayList<AddressSelector> selectors = new ArrayList<>();
                for (String host : rsp.IPs) {
                                // Each IP becomes its own selector holding one address with weight
                                // 1, and selectHost tries them in list order.
                                selectors.add(new AddressSelector(null, Arrays.asList(new HostAddress(host)), 1));

                }
                entry = new CacheEntry(null, null, null, null, null, selectors, expiry);
                getCache(false).put(domain, entry);
            } else {
                // Synchronous callers get this exception; a background refresh only logs it.
                throw new HttpException("DomainCache update failed!");
            }
        }

        return entry;
    }

    /**
     * 返回配置信息
     */
    public final ByteOffset getRuleConfig(String url) throws HttpException {
        String domain = com.qiniu.miku.delivery.util.HttpHeaders2.extractHost(url);
        CacheEntry entry = lookupEntry(domain, true);
        ByteOffset settings = entry.settings;
        // Entries without settings, including all plain DNS entries, yield a ByteOffset of 0
        // instead of null.
        return settings != null ? settings : new ByteOffset(0L);
    }

    /**
     * 按域名配置的规则重写URL
     */
    public final String rewriteUrl(String url) throws HttpException {

        if (cacheUrl != null) {
            return cacheUrl.cacheURLFn(url);
        }

        String domain = com.qiniu.miku.delivery.util.HttpHeaders2.extractHost(url);
        // May block on a synchronous resolve when the domain is not cached yet.
        CacheEntry entry = lookupEntry(domain, true);
        if (entry.urlRules != null) {
            // Only entries from private configurations carry urlRules; plain DNS entries leave the
            // URL untouched.
            return rewriteURL(domain, url, entry.alias, entry.urlRules);
        }
        return url;
    }

    private void refreshEntry(String domain, boolean forceUpd) {
        try {
            // Nothing is removed on failure, so the stale entry keeps being served.
            resolveEntry(domain, forceUpd);
        } catch (HttpException e) {
            DeliveryLog.logWarn("DNS", "Update cache error : " + e.getMessage());
        }
    }


    private static ThreadPoolExecutor createExecutor() {
        // With no core threads and a SynchronousQueue, each task starts at once on an idle or new
        // thread, and idle threads end after 60 seconds.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), new ThreadFactory() {
            private int threadCount = 0;

            @Override
            public Thread newThread(Runnable r) {
                threadCount++;
                Thread thread = new Thread(r);
                thread.setName("MikuDelivery-DNS-Thread-" + threadCount);
                return thread;
            }
        });
    }

    /**
     * 选择可用的服务器地址
     */
    public final void selectHost(String domain, boolean refresh, AddressChecker checkedServers)
            throws HttpException {
        // Accepts a full URL; only the extracted host keys the caches.
        String finalDomain = com.qiniu.miku.delivery.util.HttpHeaders2.extractHost(domain);
        // refresh becomes forceUpd, so true means the private configuration path; running on the
        // pool bounds a slow synchronous resolve to the 2-second wait below.
        Future<CacheEntry> future = executor.submit(() -> getEntry(finalDomain, refresh));
        CacheEntry rsp = null;

        try {
            // A timeout, an interruption or a lookup failure all surface as an HttpException
            // carrying the cause's message.
            rsp = future.get(2000, TimeUnit.MILLISECONDS);
        }catch (Exception e) {
            throw new HttpException(e.getMessage());
        }

        // No groups means a plain DNS entry; up to three rounds are tried over its address
        // selectors.
        if (rsp.groups == null) {
            // DNS resolve fallback
            for (int idx = 0; idx < Math.min(3, rsp.hosts.size()); idx++) {
                AddressSelector selected = null;
                List<AddressSelector> selectorList = rsp.hosts;

                long curTime = System.currentTimeMillis();
                for (AddressSelector selector : selectorList) {
                    // The first selector whose blockedUntil time has passed is taken, so earlier
                    // IPs are preferred.
                    if (selector.blockedUntil.get() < curTime) {
                        selected = selector;
                        break;
                    }
                }

                // all blocked: unblock them and take the first one
                if (selected == null) {
                    for (AddressSelector selector : selectorList) {
                        selector.blockedUntil.set(0);
                    }
                    selected = selectorList.get(0);
                }


                // Zero ends the search; any other result starts another round, which scans again
                // for the first unblocked selector.
                if (selected.selectAddress(checkedServers) == 0) {
                    break; //success
                }
            }
            return;
        }

        // Rules are matched against the rewritten URL, so their patterns must describe the rewrite
        // output.
        String url = rewriteUrl(domain);
        DnsRule selectRule = null;
        for (DnsRule rule : rsp.rules) {
            // Pattern.matches requires the whole URL to match, not a substring; the first matching
            // rule wins.
            boolean match = Pattern.matches(rule.pattern, url);
            if (match) {
                selectRule = rule;
                break;
            }
        }

        if (selectRule == null) {
            throw new HttpException("No matched rule found");
        }

        Random random = new Random();
        float val = random.nextFloat();
        // nextFloat is in [0,1), e.g. a serviceRate of 0.3 lets about 30% of calls continue, and 1
        // or more always serves.
        if (!(val < selectRule.serviceRate)) {
            throw new HttpException("Do not serve with given rule");
        }

        ArrayList<DnsRule.RuleGroup> groupIndexes = selectRule.groups;
        ArrayList<DnsRule.RuleGroup> sortedGroups = new ArrayList<>();
        ArrayList<Integer> weights = new ArrayList<>();
        // totalWeights is the sum that the draw below shrinks to zero.
        int totalWeights = 0;
        for (int idx = 0; idx < groupIndexes.size(); idx++) {
            weights.add(groupIndexes.get(idx).weight);
            totalWeights += groupIndexes.get(idx).weight;
        }

        random = new Random(System.currentTimeMillis());
        // Weighted draw without replacement: each pass picks a group with probability weight over
        // remaining total, zeroes its weight and appends it. E.g. weights 3 and 1: rnd 0 to 2
        // picks the first, 3 picks the second. Groups with weight 0 are never appended.
        while (totalWeights != 0) {
            int rnd = random.nextInt(totalWeights);
            for (int rIdx = 0; rIdx < weights.size(); rIdx++) {
                if (rnd < weights.get(rIdx)) {
                    totalWeights -= weights.get(rIdx);
                    weights.set(rIdx, 0);
                    sortedGroups.add(groupIndexes.get(rIdx));
                    break;
                } else {
                    rnd -= weights.get(rIdx);
                }
            }
        }

        // Only the first three drawn groups are tried.
        for (int idx = 0; idx < Math.min(3, sortedGroups.size()); idx++) {
            DnsRule.RuleGroup ruleGroup = sortedGroups.get(idx);
            int pickNodes = ruleGroup.splitN;
            // A splitN of 1 is raised to 2 so the group offers a second selector if the first
            // fails.
            if (pickNodes == 1) {
                pickNodes = 2;
            }

            DomainSelectors selectors = rsp.groups.get(ruleGroup.groupIndex);
            // Keys are picked for this URL, so the same URL leads to the same selectors while the
            // group is unchanged.
            String[] pickSelectorKeys = selectors.options.pickNodes(url, pickNodes);
            ArrayList<AddressSelector> addressSelectors = new ArrayList<>();
            for (String key : pickSelectorKeys) {
                addressSelectors.add((AddressSelector) selectors.selectors.get(key));
            }

            // try up to two selectors, weighted by random choice
            for (int catchIdx = 0; catchIdx < 2; catchIdx++) {
                AddressSelector bestAddressSelector = null;

                {
                    if (addressSelectors.isEmpty()) {
                        break;
                    }

                    int totalWeight = 0;
                    for (AddressSelector item : addressSelectors) {
                        // lastIndex acts as each selector's weight in this draw.
                        totalWeight += item.lastIndex;
                    }

                    Random rnd = new Random(System.currentTimeMillis());
                    // E.g. lastIndex values 2 and 5 give a target between 0 and 6, where 0 to 1
                    // choose the first selector and 2 to 6 the second.
                    int targetIndex = rnd.nextInt(totalWeight);

                    for (int pickIdx = 0; pickIdx < addressSelectors.size(); pickIdx++) {
                        if (targetIndex < addressSelectors.get(pickIdx).lastIndex) {
                            bestAddressSelector = addressSelectors.get(pickIdx);
                            break;
                        } else {
                            targetIndex = targetIndex - addressSelectors.get(pickIdx).lastIndex;
                        }
                    }

                }

                if (bestAddressSelector == null) {
                    break;
                }


                int res = bestAddressSelector.selectAddress(checkedServers);
                if (res == 0) {
                    return;
                }
                // The failed selector is removed so the second try draws among the rest.
                addressSelectors.remove(bestAddressSelector);
            }

        }

        // Reached when no tried selector returned 0; the method still returns normally.
        return;
    }

    private CacheEntry getEntry(String host, boolean forceRefresh) throws Exception {
        // Lets the submitted task call lookupEntry, so its exception reaches the Future.
        return this.lookupEntry(host, forceRefresh);
    }

    public final void clearCache() {
        // Both caches are emptied, so the next lookups resolve synchronously.
        primaryCache.clear();
        secondaryCache.clear();
    }

    private void restoreCache(DiskCache diskCache) {
        List<DiskCache.DnsItem> dnsItems = diskCache.getDnsItems();
        for (DiskCache.DnsItem item : dnsItems) {
            try {
                // Items whose JSON fails to parse are skipped silently.
                DnsConfig dnsRsp = DnsResolver.parseConfig(item.dnsResult);
                // The stored TTL is cut by the seconds since the item was saved, e.g. 600 saved
                // 100 s ago becomes 500; a negative result yields an already expired entry,
                // refreshed on first use.
                dnsRsp.ttl = (int) (dnsRsp.ttl - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - item.updateTime));
                CacheEntry entry = buildEntry(dnsRsp);
                // Every restored item goes into primaryCache, including ones without groups.
                getCache(true).put(item.domain, entry);
            } catch (JSONException ignored) {
            }
        }
    }

    private Map<String, CacheEntry> getCache(boolean isPrimary) {
        return isPrimary ? primaryCache : secondaryCache;
    }

    private static String rewriteURL(String host, String url, String alias, UrlRules rules)  {

        // The result is built as this host or alias followed by the path, so any scheme must
        // already be part of that value.
        if (!TextUtils.isEmpty(alias)) {
            host = alias;
        }

        // Parse the URL into path and query.
        URL urlObj = null;
        try {
            urlObj = new URL(url);
        } catch (MalformedURLException e) {
            // A URL that does not parse is returned unchanged.
            return url;
        }

        String path = urlObj.getPath();
        String query = urlObj.getQuery();

        // Rewrite path first (first matching rule wins).
        for (UrlRules.PathRule rule : (ArrayList<UrlRules.PathRule>) rules.pathRules) {
            // Collects group 0 (the whole match) and each capturing group from the first match in
            // the path.
            ArrayList<String> params = new ArrayList<>();
            Pattern r = Pattern.compile(rule.pattern);
            Matcher m = r.matcher(path);
            // find searches anywhere in the path, unlike the full-match Pattern.matches used in
            // selectHost.
            if (m.find( )) {
                for (int i = 0; i <= m.groupCount(); i++) {
                    params.add(m.group(i));
                }
            }

            if (!params.isEmpty()) {
                String rv = rule.replacement;

                // The replacement becomes the whole new path, with ${n} filled from group n, e.g.
                // pattern /img/(\w+) on /img/cat with replacement /v2/${1} yields /v2/cat.
                Pattern pattern = Pattern.compile("\\$\\{(\\d+)\\}");
                m = pattern.matcher(rv);
                if (m.find()) {
                    StringBuffer sb = new StringBuffer();
                    do {
                        String str = m.group(0);
                        int index = Integer.parseInt(m.group(1));
                        String replacement = str;
                        // An index past the last group keeps the literal ${n}; an optional group
                        // that did not match becomes empty.
                        if (index < params.size()) {
                            if (params.get(index) == null) {
                                replacement = "";
                            }else {
                                replacement = params.get(index);
                            }
                        }

                        // 携带  ${} 字符需要转义
                        replacement = Matcher.quoteReplacement(replacement);
                        m.appendReplacement(sb,replacement);
                    }while(m.find());

                    m.appendTail(sb);
                    rv = sb.toString();
                }

                // First matching rule wins; a rule without a match leaves the path for the next
                // rule.
                path = rv;
                break;
            }
        }


        // Rewrite query according to filter.
        UrlRules.QueryFilter filter = rules.queryFilter;
        if (!TextUtils.isEmpty(query)) {
            // none drops the query and all keeps it verbatim; any other mode rebuilds it from the
            // keys list.
            if ("none".equals(filter.mode)) {
                query = "";
            } else if ("all".equals(filter.mode)) {
                // keep all parameters
            } else {
                String[] parts = query.split("&");
                // Keeps the original key order; a repeated key keeps its first position but takes
                // the last value.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                for (String p : parts) {
                    // Text after a second = is dropped, e.g. a=b=c keeps a=b.
                    String[] kv = p.split("=");
                    String key = kv[0];
                    String val = kv.length > 1 ? kv[1] : "";

                    // include keeps the listed keys and exclude keeps the unlisted ones; an
                    // unknown mode keeps none, giving an empty query.
                    boolean included = "include".equals(filter.mode) && filter.keys.contains(key);
                    boolean excluded = "exclude".equals(filter.mode) && !filter.keys.contains(key);
                    if (included || excluded) {
                        map.put(key, val);
                    }
                }
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    String encodeKey = "";
                    try {
                        encodeKey = URLEncoder.encode(key, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    sb.append(encodeKey);
                    // An empty value is written as a bare key, e.g. flag instead of flag=.
                    if (TextUtils.isEmpty(entry.getValue())) {
                        sb.append("&");
                        continue;
                    }

                    String value = "";
                    try {
                        value = URLEncoder.encode(entry.getValue(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    sb.append("=").append(value).append("&");
                }

                // Every pair ends with &, which is cut off here; a builder of length 1 or less
                // yields an empty query.
                if ((sb.length()) > 1) {
                    query = sb.substring(0, sb.length() - 1);
                }else  {
                    query = "";
                }
            }
        }

        // Build URL: host + path[?query]


        String rv = host + path;
        if (!TextUtils.isEmpty(query)) {
            rv = rv + "?" + query;
        }

        return rv;

    }


    private static CacheEntry buildEntry(DnsConfig config) {
        final long now = System.currentTimeMillis();
        // ttl is in seconds; a negative ttl from restoreCache gives an expiry in the past.
        final long expiresAt = now + TimeUnit.SECONDS.toMillis(config.ttl);
        if (config.groups != null) {
            final ArrayList<DomainSelectors> groups = new ArrayList<>();
            for (int idx = 0; idx < config.groups.size(); idx++) {
                // One ring and one selector map per group, in config order, because selectHost
                // looks them up by groupIndex.
                final HostGroup hostGroup = (HostGroup) config.groups.get(idx);
                final HashRing hashRing = new HashRing(new HashRing.RingConfig());
                HashMap<String, AddressSelector> selectors = new HashMap<>();
                for (HostGroup.WeightedTarget target : (ArrayList<HostGroup.WeightedTarget>) hostGroup.targets) {
                    // The target's weight becomes its number of virtual spots on the ring.
                    hashRing.addNode(target.name, target.weight);
                    selectors.put(target.name, new AddressSelector(target.name, target.hosts, target.weight));
                }

                // addNode fills only ringMap, so sortedKeys is rebuilt and sorted once all nodes
                // are in; pickNodes relies on it.
                hashRing.sortedKeys.clear();
                hashRing.sortedKeys.addAll(hashRing.ringMap.keySet());
                Collections.sort(hashRing.sortedKeys);
                groups.add(new DomainSelectors(hashRing, selectors));
            }
            // bucket becomes the alias, cacheKey the urlRules and mediaOptimization the settings;
            // hosts stays null.
            return new CacheEntry(config.bucket, groups, config.rules, config.cacheKey, config.mediaOptimization, null, expiresAt);
        }
        // Only the expiry is kept without groups, which makes lookupEntry fall back to the
        // secondary cache.
        return new CacheEntry(null, null, null, null, null, null, expiresAt);
    }
}
