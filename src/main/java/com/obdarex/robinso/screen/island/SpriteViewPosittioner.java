/*
 * Orders Movables vertically for drawing. The comparator and sortY sort by position y, largest
 * first. addSortedByYPosition merges people into a list ordered by sprite y from largest to
 * smallest. addOneSortedByYPosition, used by addToStore, instead inserts before the first element
 * with a larger sprite y. addToStore does nothing until setStore supplies a store.
 */
package com.obdarex.robinso.screen.island;

import com.nornevel.engine2d.domain.Movable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SpriteViewPosittioner  {
    private ObjectStore store;

    /**
     * Puts the larger y first, so lists sorted with it run from top to bottom; equal y compare
     * equal, as the sort requires.
     */
    public static final Comparator<Movable> POSITION_COMPARATOR_Y = new Comparator<Movable>() {

        @Override
        public int compare(Movable o1, Movable o2) {
            return Float.compare(o2.getPos().y, o1.getPos().y);
        }

    };

    /**
     * Each person goes just before the first element, from index w on, whose sprite y is not
     * greater than the person's own. For example, objects at y 10, 5, 1 and a person at y 7 give
     * 10, 7, 5, 1. Because w carries over between people, the search for each person resumes where
     * the previous one stopped, so allPeople must be ordered from largest to smallest y for the
     * merge to stay sorted.
     */
    public void addSortedByYPosition(List<Movable> objects, List<Movable> allPeople) {
        try {
        // Fixed at the start; the list grows by at most one element per person, so this bound
        // still covers every index the loop can reach.
        int size = objects.size()+allPeople.size();
        int w=0;
            for (Movable person : allPeople) {
                float y = person.getSprite().getY();
                for (int i = w; i< size; i++) {
                    if(objects.size()<=i){
                        objects.add(person);
                        break;
                    }

                    Movable m = objects.get(i);
                    w=i;

                    float objectY = m.getSprite().getY();
                    if (!(objectY > y)) {
                        objects.add(w,person);
                        break;
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inserts before the first element whose sprite y is greater than the person's, or at the end
     * when there is none.
     */
    public  void addOneSortedByYPosition(List<Movable> objects,Movable person){
        // For example, sprite y values 1, 5, 10 and a person at y 5 give index 2, so the person
        // goes after the equal value; an empty list gives index 0.
        int i = searchIndex(objects, person);
        objects.add(i, person);
    }

    private int searchIndex(List<Movable> objects, Movable person) {
        int w = 0;
        float searchY = person.getSprite().getY();

        for (Movable movable : objects) {
            if(movable.getSprite().getY()>searchY){
                return w;
            }
            w++;
        }

        return w;
    }

    private boolean isHeigher(List<Movable> objects, float searchY, int index) {
        return searchY>objects.get(index).getSprite().getY();
    }



    /**
     * Sorts the given list in place by position y, largest first, and returns that same list.
     */
    public static List<? extends Movable> sortY(List<? extends Movable> allPeople){
        //sort by y pos
        Collections.sort(allPeople, POSITION_COMPARATOR_Y);
        return  allPeople;
    }

    /**
     * Inserts into the list that store.getData returns for the tag.
     */
    public void addToStore(String tag, Movable el) {
        if(store!=null) {
            List<Movable> list = store.getData(tag);
            addOneSortedByYPosition(list, el);
        }
    }

    public void setStore(ObjectStore store) {
        this.store = store;
    }

}
