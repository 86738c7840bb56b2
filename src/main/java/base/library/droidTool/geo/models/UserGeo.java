package base.library.droidTool.geo.models;

import java.util.List;

/**
 * The server's UserGeo answer: the user's rows of the four geo tables (JSON keys = field names).
 */
public class UserGeo {
    public List<District> District;
    public List<Upazila> Upazila;
    public List<Unions> Unions;
    public List<Village> Village;

    public UserGeo() {
    }

    public List<District> getDistrict() {
        return District;
    }

    public List<Upazila> getUpazila() {
        return Upazila;
    }

    public List<Unions> getUnions() {
        return Unions;
    }

    public List<Village> getVillage() {
        return Village;
    }
}
