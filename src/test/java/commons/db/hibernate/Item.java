/*
 * A plain bean with a Long id, a name and a kind. Neither constructor sets the id; the tests save
 * instances and query back their names.
 */
package commons.db.hibernate;

/** A small entity mapped by Item.hbm.xml for the Hibernate tests. */
public class Item {

    private Long id;
    private String name;
    private String kind;

    /**
     * Hibernate needs a no-argument constructor to create entities when it loads rows.
     */
    public Item() {
    }

    public Item(String name, String kind) {
        this.name = name;
        this.kind = kind;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
