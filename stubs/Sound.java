//Stand-in for the student's own Sound class, the code that LimitAmplitudeTester tests.
//A student replaces this file with their own Sound.
public class Sound
{

	private int[] samples;

	public Sound(int[] samples)
	{
		this.samples = samples;
	}

	//clamps every sample to the range -limit..limit and returns how many samples it changed
	public int limitAmplitude(int limit)
	{
		int changed = 0;
		for(int i=0; i<samples.length; i++)
		{
			if(samples[i] > limit)
			{
				samples[i] = limit;
				changed++;
			}
			else if(samples[i] < -limit)
			{
				samples[i] = -limit;
				changed++;
			}
		}
		return changed;
	}

	public int[] getSamples()
	{
		return samples;
	}
}
