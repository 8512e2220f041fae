/*
 * Plain public fields, read directly by RecommendedAdapter; nothing here checks them.
 */
package net.belnovio.model;

/**
 * A recommended app: its name, the link of its icon and the link that opens it.
 */
public class RecommendedModel {

    public String name;
    public String icon;
    public String link;
}
