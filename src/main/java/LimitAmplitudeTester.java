//QuickProblemTesters provide a framework for testing individual problems.
public class LimitAmplitudeTester extends QuickProblemTester
{

	private int[] sampleArray;   
	private int limit;

	private int[] expectedAfterLimit;
	private int expectedChanged;

	LimitAmplitudeTester(int[] sample,
			int lim,
			int[] afterLimit,
			int changed)
	{
		sampleArray = sample;
		limit = lim;
		expectedAfterLimit = afterLimit;
		expectedChanged = changed;
	}

	/**
	 * Leaves every field null, so this instance only generates the cases and supplies problemName;
	 * runTestCase is never called on it.
	 */
	LimitAmplitudeTester()
	{}

	public static void main(String[] args)
	{
		runTester();
	}

	//starts this tester: creates it and runs its cases
	public static void runTester()
	{
		new LimitAmplitudeTester().generateCasesAndRun();
	}

	//builds the test cases and hands them to runAllTestCases()
	public void generateCasesAndRun()
	{
		runAllTestCases(getTestCases());
	}

	private QuickProblemTester[] getTestCases()
	{
		QuickProblemTester[] testers = new QuickProblemTester[4];
		// Samples beyond plus or minus 60 are clamped: 223, -78, -61 and -61 change, giving 4,
		// while 60 and -60 stay as they are.
		testers[0] = new LimitAmplitudeTester(new int[] {223,31,-78,0,29,-34,59,-60,-61,60,-59,-61},
				60,
				new int[] {60,31,-60,0,29,-34,59,-60,-60,60,-59,-60},
				4);
		testers[1] = new LimitAmplitudeTester(new int[] {16},
				15,
				new int[] {15},
				1);
		testers[2] = new LimitAmplitudeTester(new int[] {-34},
				34,
				new int[] {-34},
				0);
		// With limit 0 every nonzero sample becomes 0, and only the one existing 0 is unchanged,
		// so 11.
		testers[3] = new LimitAmplitudeTester(new int[] {223,31,-78,0,29,-34,59,-60,-61,60,-59,-61},
				0,
				new int[] {0,0,0,0,0,0,0,0,0,0,0,0},
				11);


		//other test cases can be put in here

		return testers;
	}

	//this is the method that actually runs a test case, 
	//it is called for each case by runAllTestCases().
	public String runTestCase()
	{
		String result = null;
		// construct sound because that's all we're testing
		Sound s = new Sound(sampleArray.clone());
		int actualChanged = s.limitAmplitude(limit);
		int[] actualAfterLimit = s.getSamples();

		// Checked first, so a wrong count is reported even when the samples also differ.
		if(actualChanged != expectedChanged)
		{
			result = "Incorrect value returned. Expected "+expectedChanged+", returned "+actualChanged;
		}
		else if(actualAfterLimit == null)
		{
			result = "No samples array remains";
		}
		else if(actualAfterLimit.length != expectedAfterLimit.length)
		{
			result = "Incorrect size for samples array. Expected "+expectedAfterLimit.length
			+", found "+actualAfterLimit.length;
		}
		else
		{
			for( int i=0; i<expectedAfterLimit.length ; i++ )
			{
				if(expectedAfterLimit[i] !=  actualAfterLimit[i])
				{
					result = "Element "+i+" of sample array incorrect. "+
					" Expected "+expectedAfterLimit[i]+", found "+actualAfterLimit[i];
				}
			}
		}

		return result;
	}

	//to make for easier debugging, this method should return a String
	//describing all the information needed to understand the test 
	//case that failed. It will only be called if runTestCase() returns
	//a String to report.
	public String describeParameters()
	{
		String description = "Sample array={";
		for(int i=0; i<sampleArray.length; i++)
		{
			if(i!=0)
				description +=", ";
			description += sampleArray[i];
		}
		description += "}, limit="+limit;
		return description;
	}

	public String problemName()
	{
		return "limitAmplitude";
	}
}
