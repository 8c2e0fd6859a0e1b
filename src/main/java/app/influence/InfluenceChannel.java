/*
 * Immutable pair tying an influence id string to one channel value, both fixed at construction.
 */
package app.influence;

public class InfluenceChannel
{
    public final String influenceId;
    public final c.d.n5.c.b_2 channel;
    public InfluenceChannel(String influenceId, c.d.n5.c.b_2 channel)
    {
        this.influenceId = influenceId;
        this.channel = channel;
    }

}
