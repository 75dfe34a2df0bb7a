/*
 * Immutable holder for one list row: the constructor sets make, year and iconID once, and the
 * getters only return them; iconID is a drawable resource id.
 */
package lantevio.appspro.org.relaxingnotes;

/**
 * One row of the track list: its title, year and icon.
 */
public class myClass {
    private String make;
    private int year;
    private int iconID;

    public myClass(String make, int year, int iconID) {
        this.make = make;
        this.year = year;
        this.iconID = iconID;
    }

    public String getMake() {
        return make;
    }

    public int getYear() {
        return year;
    }

    public int getIconID() {
        return iconID;
    }
}
