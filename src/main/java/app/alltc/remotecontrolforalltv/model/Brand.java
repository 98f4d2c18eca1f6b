/*
 * Holds a brand's name, fixed at construction, and a favourite flag that can be read and changed
 * later.
 */
package app.alltc.remotecontrolforalltv.model;

public class Brand {
    String name;
    Boolean isFav;

    public Brand(String name, Boolean fav) {
        this.name = name;
        this.isFav = fav;
    }

    public String getName() {
        return this.name;
    }

    public Boolean getFav() {
        return this.isFav;
    }

    public void setFav(Boolean fav) {
        this.isFav = fav;
    }
}
