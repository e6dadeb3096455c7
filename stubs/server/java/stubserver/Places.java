package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement server's small place list (places.tsv): countries, cities, sights and hotels with
 * their coordinates, and the lookups the endpoints need (place at a coordinate, nearest places,
 * keyword search).
 */
class Places {

    static final int COUNTRY = 1;
    static final int CITY = 2;
    static final int SIGHT = 3;
    static final int HOTEL = 4;

    /** A sight or hotel counts as the place of a photo taken within this many metres of it. */
    static final double NEAR_SPOT = 1500;
    /** A photo belongs to the nearest city within this many metres. */
    static final double NEAR_CITY = 80000;

    static class Place {
        long id;
        int type;
        String name;
        long cityId;
        long countryId;
        double lat;
        double lng;
        int hot;
    }

    final List<Place> all = new ArrayList<Place>();
    final Map<Long, Place> byId = new HashMap<Long, Place>();

    Places() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(ReplacementServer.openResource("places.tsv"), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t");
                Place p = new Place();
                p.id = Long.parseLong(f[0]);
                p.type = Integer.parseInt(f[1]);
                p.name = f[2];
                p.cityId = Long.parseLong(f[3]);
                p.countryId = Long.parseLong(f[4]);
                p.lat = Double.parseDouble(f[5]);
                p.lng = Double.parseDouble(f[6]);
                p.hot = Integer.parseInt(f[7]);
                all.add(p);
                byId.put(p.id, p);
            }
        } finally {
            reader.close();
        }
    }

    Place get(long id) {
        return byId.get(id);
    }

    String name(long id) {
        Place p = byId.get(id);
        return p == null ? "" : p.name;
    }

    Place city(Place p) {
        return p == null ? null : byId.get(p.cityId);
    }

    Place country(Place p) {
        return p == null ? null : byId.get(p.countryId);
    }

    /** "country city sight" for a place, as shown under a photo. */
    String detail(Place p) {
        StringBuilder sb = new StringBuilder();
        Place country = country(p);
        Place city = city(p);
        if (country != null) {
            sb.append(country.name);
        }
        if (city != null && city != country) {
            sb.append(' ').append(city.name);
        }
        if (p.type == SIGHT || p.type == HOTEL) {
            sb.append(' ').append(p.name);
        }
        return sb.toString().trim();
    }

    /** The sight (or hotel, when hotels is set) or else the city at a coordinate; null when none is near. */
    Place locate(double lat, double lng, boolean hotels) {
        Place spot = nearest(lat, lng, hotels ? HOTEL : SIGHT, NEAR_SPOT);
        if (!hotels && spot == null) {
            spot = nearest(lat, lng, HOTEL, NEAR_SPOT);
        }
        if (spot != null) {
            return spot;
        }
        return nearest(lat, lng, CITY, NEAR_CITY);
    }

    /** The city at a coordinate, or null. */
    Place cityAt(double lat, double lng) {
        return city(locate(lat, lng, false));
    }

    Place nearest(double lat, double lng, int type, double maxMetres) {
        Place best = null;
        double bestDistance = maxMetres;
        for (Place p : all) {
            if (p.type != type) {
                continue;
            }
            double d = distance(lat, lng, p.lat, p.lng);
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    /** Places of the given types, nearest first. */
    List<Place> around(final double lat, final double lng, int[] types, int count) {
        List<Place> found = new ArrayList<Place>();
        for (Place p : all) {
            for (int type : types) {
                if (p.type == type) {
                    found.add(p);
                }
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            public int compare(Place a, Place b) {
                return Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng));
            }
        });
        return found.size() > count ? found.subList(0, count) : found;
    }

    /** Places of the given types whose name holds the keyword, in list order. */
    List<Place> search(String keyWord, int[] types) {
        List<Place> found = new ArrayList<Place>();
        if (keyWord == null || keyWord.trim().length() == 0) {
            return found;
        }
        String word = keyWord.trim();
        for (Place p : all) {
            for (int type : types) {
                if (p.type == type && p.name.contains(word)) {
                    found.add(p);
                }
            }
        }
        return found;
    }

    List<Place> hotCities() {
        List<Place> found = new ArrayList<Place>();
        for (Place p : all) {
            if (p.type == CITY && p.hot > 0) {
                found.add(p);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            public int compare(Place a, Place b) {
                return a.hot - b.hot;
            }
        });
        return found;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
